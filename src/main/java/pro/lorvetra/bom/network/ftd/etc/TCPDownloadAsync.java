/*
 * Downloads one file from a file-transfer server over a raw TCP socket on an AsyncTask background
 * thread and reports the outcome to a Handler. doInBackground chains the steps in order, each only
 * if the previous one succeeded. serverConnect opens the socket and streams, uploadAuth sends the
 * '='-joined request, uploadAuthReturnValue checks the server's echo, downloadFile receives and
 * acknowledges the file chunk by chunk, and a final reply is matched against encFileName. Each
 * branch ends in closeSocket, which shuts the connection and sends the single Message carrying the
 * FileTransInfoDTO with the result text.
 */
package pro.lorvetra.bom.network.ftd.etc;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.dto.network.ftd.FileTransInfoDTO;
import pro.lorvetra.bom.network.ftd.FTDConstant;
import pro.lorvetra.bom.util.FileUtil;
import pro.lorvetra.bom.util.LogUtil;

/**
 * The socket, stream, msg and dto fields are state shared by the step methods; msg and dto exist
 * only once doInBackground has started, so closeSocket must not be reached before that.
 */
public class TCPDownloadAsync extends AsyncTask<Void, Void, Void> {
    private static final String TAG = TCPDownloadAsync.class.getSimpleName();
    private String serverIP = "";
    private int port = 0;
    private String transType = "";
    private String serviceType = "";
    private String companyCode = "";
    private String oriFileName = "";
    private String encFileName = "";
    private long fileSize = 0;
    private int packetSize = 0;
    private Socket mSocket;
    private DataInputStream mInputStream;
    private DataOutputStream mOutputStream;
    private FileInputStream mFileInputStream;
    private Handler mHandler;
    private Message msg;
    private FileTransInfoDTO dto;

    public TCPDownloadAsync(String serverIP, int port, String transType, String serviceType, String companyCode, String oriFileName, String encFileName, long fileSize, int packetSize, Handler mHandler) {
        this.serverIP = serverIP;
        this.port = port;
        this.transType = transType;
        this.serviceType = serviceType;
        this.companyCode = companyCode;
        this.oriFileName = oriFileName;
        this.encFileName = encFileName;
        this.fileSize = fileSize;
        this.packetSize = packetSize;
        this.mHandler = mHandler;
        LogUtil.d(TAG, "serverIP : " + serverIP);
        LogUtil.d(TAG, "port : " + port);
        LogUtil.d(TAG, "transType : " + transType);
        LogUtil.d(TAG, "serviceType : " + serviceType);
        LogUtil.d(TAG, "companyCode : " + companyCode);
        LogUtil.d(TAG, "oriFileName : " + oriFileName);
        LogUtil.d(TAG, "encFileName : " + encFileName);
        LogUtil.d(TAG, "fileSize : " + fileSize);
        LogUtil.d(TAG, "packetSize : " + packetSize);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Every outcome, success or any failure, arrives under this one what code; the receiver
        // tells them apart by the dto's result message.
        msg = new Message();
        dto = new FileTransInfoDTO();
        msg.what = FTDConstant.RESPONSE_FILE_DOWNLOAD;
        if (serverConnect()) { // socket connect
            LogUtil.d(TAG, "소켓 연결 성공");
            if (uploadAuth()) { // send auth data
                LogUtil.d(TAG, "필수 항목 전송 성공");
                if (uploadAuthReturnValue()) { // get after send auth data
                    LogUtil.d(TAG, "필수 항목 리턴값 받기 성공");
                    if (downloadFile()) { // download file
                        LogUtil.d(TAG, "파일 다운로드 성공");
                        try {
                            LogUtil.d(TAG, "최종 리턴값 받기 시도");
                            // The final reply must arrive within a single read of at most
                            // packetSize bytes; end of stream returns -1, which makes the String
                            // constructor throw and lands in the catch below.
                            byte[] data = new byte[packetSize];
                            String returnLastAuthData = new String(data, 0, mInputStream.read(data));
                            LogUtil.d(TAG, "최종 리턴값 : " + returnLastAuthData);
                            // The expected form is company=service=fileName=RESULT, e.g.
                            // "C01=S1=a.enc=SUCCESS"; fewer than four fields throws on indexing
                            // and is caught below.
                            String retArr[] = returnLastAuthData.split("=");

                            String cpn_code = retArr[0];
                            String service_type = retArr[1];
                            String file_name = retArr[2];
                            String response_result = retArr[3];

                            LogUtil.d(TAG, "최종 리턴값 cpn_code : " + cpn_code);
                            LogUtil.d(TAG, "최종 리턴값 service_type : " + service_type);
                            LogUtil.d(TAG, "최종 리턴값 file_name : " + file_name);
                            LogUtil.d(TAG, "최종 리턴값 response_result : " + response_result);

                            // Only when all four fields match does closeSocket get the literal
                            // "SUCCESS"; every mismatch sends the same localized error text, so
                            // the receiver cannot tell which field differed.
                            if (cpn_code.equals(companyCode)) {
                                if (service_type.equals(serviceType)) {
                                    if (response_result.equals("SUCCESS")) {
                                        if (encFileName.equals(file_name)) {
                                            LogUtil.d(TAG, "최종 리턴값 정상적임");
                                            closeSocket("SUCCESS");
                                        } else {
                                            LogUtil.d(TAG, "최종 리턴값 비정상적임"); // 암호화된 파일명
                                            closeSocket(MainApp.mContext.getResources().getString(R.string.error_toast_tcp_return));
                                        }
                                    } else {
                                        LogUtil.d(TAG, "최종 리턴값 비정상적임"); // SUCCESS
                                        closeSocket(MainApp.mContext.getResources().getString(R.string.error_toast_tcp_return));
                                    }
                                } else {
                                    LogUtil.d(TAG, "최종 리턴값 비정상적임"); // service_type
                                    closeSocket(MainApp.mContext.getResources().getString(R.string.error_toast_tcp_return));
                                }
                            } else {
                                LogUtil.d(TAG, "최종 리턴값 비정상적임"); // cpn_code
                                closeSocket(MainApp.mContext.getResources().getString(R.string.error_toast_tcp_return));
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "최종 리턴값 받기 에러 : " + e.toString());
                            closeSocket(MainApp.mContext.getResources().getString(R.string.error_toast_tcp_return));
                        }
                    } else {
                        LogUtil.d(TAG, "파일 전송 실패");
                        closeSocket(MainApp.mContext.getResources().getString(R.string.error_toast_tcp_file_upload_fail));
                    }
                } else {
                    LogUtil.d(TAG, "필수 항목 리턴값 받기 실패");
                    closeSocket(MainApp.mContext.getResources().getString(R.string.error_toast_tcp_return));
                }
            } else {
                LogUtil.d(TAG, "필수 항목 전송 실패");
                closeSocket(MainApp.mContext.getResources().getString(R.string.error_toast_tcp_auth_info));
            }
        } else {
            LogUtil.d(TAG, "소켓 연결 실패");
            closeSocket(MainApp.mContext.getResources().getString(R.string.error_toast_tcp_socket_connect));
        }
        // The result travels in closeSocket's Handler message rather than through onPostExecute,
        // so null is returned on every path.
        return null;
    }

    private boolean downloadFile() {
        boolean isResult = false;
        String s = "";
        int splitCount = 0; // 받아야 하는 패킷 수
        int fileAllReadByte = 0; // 전체 읽은 크기, 진행률을 위한

        LogUtil.d(TAG, "파일 다운로드 시도");
        FileOutputStream mOut = null;
        try {
            int readByteCount = 0;
            byte[] buff = new byte[packetSize];

            // 받아야 하는 패킷 수 계산
            if (fileSize % packetSize > 0) {
                // E.g. fileSize 10000 with packetSize 4096: 10000 % 4096 = 1808, so splitCount = 2
                // + 1 = 3 chunks of 4096, 4096 and 1808 bytes; fileSize 8192 gives exactly 2, and
                // fileSize 0 gives 0.
                splitCount = (int) ((fileSize / packetSize) + 1);
            } else if (fileSize % packetSize == 0) {
                splitCount = (int) ((fileSize / packetSize));
            }

            // 받을파일 패스(절대)
            String pathFile = FileUtil.getPublicFolderPath("Download");
            File targetFile = new File(pathFile, oriFileName);
            // Canonical paths reject names such as "../x" that would resolve outside the Download
            // folder, before any file is opened. If getPublicFolderPath returns null, targetFile
            // is the bare name and the base is the empty path, both resolved against the process
            // working directory.
            if (!isInsideFolder(new File(pathFile == null ? "" : pathFile), targetFile)) {
                LogUtil.e(TAG, "파일 경로 오류 : " + oriFileName);
                return false;
            }

            // Set before the transfer, so the dto carries this path even when the download later
            // fails.
            dto.setDownloadFilePath(targetFile.getParent());
            dto.setDownloadFileName(targetFile.getName());

            // 파일스트림 write
            mOut = new FileOutputStream(targetFile);

            int currentSplitCount = 0;
            while (currentSplitCount < splitCount) {
                // The 200 ms pause before each read gives the server time to fill the next chunk.
                Thread.sleep(200);
                // 조각 하나(packetSize, 마지막은 나머지)를 다 받을 때까지 읽는다: TCP 는 조각을 나눠 보낼 수 있다.
                // 다 받기 전에 끊기면(-1) 실패로 처리한다.
                int chunkSize = (int) Math.min(packetSize, fileSize - fileAllReadByte);
                int n = 0;
                readByteCount = 0;
                // Loops until the chunk is full or the stream ends, since one read may return
                // fewer bytes: e.g. a 1808-byte last chunk arriving as 1000 then 808 takes two
                // reads. n stays -1 only if the stream ended, which marks the whole chunk failed
                // even if part of it was read; a read slower than READ_TIME throws
                // SocketTimeoutException instead.
                while (readByteCount < chunkSize && (n = mInputStream.read(buff, readByteCount, chunkSize - readByteCount)) != -1) {
                    readByteCount += n;
                }
                if (n == -1) {
                    readByteCount = -1;
                }

                fileAllReadByte += readByteCount;
                currentSplitCount += 1;

                LogUtil.d(TAG, "  *  [ " + currentSplitCount + " / " + splitCount + " ] 파일 다운로드( " + fileAllReadByte + " / " + fileSize + " ),  받은 패킷양:" + readByteCount);

                // 리턴값
                if (readByteCount != -1) {
                    // Each chunk is acknowledged to the server before it is written to the file,
                    // so an error in the file write surfaces only through the IOException catch.
                    s = companyCode + "=" + serviceType + "=SUCCESS";
                    LogUtil.d(TAG, "일반 전송 리턴값 : " + s);
                    mOutputStream.write(s.getBytes("UTF-8"));
                    mOutputStream.flush();
                } else {
                    s = companyCode + "=" + serviceType + "=FAILED";
                    LogUtil.d(TAG, "일반 전송 리턴값 : " + s);
                    mOutputStream.write(s.getBytes("UTF-8"));
                    mOutputStream.flush();
                    // The server is told FAILED and the method stops at once; the finally block
                    // still closes the partly written file, which stays on disk.
                    return false;
                }

                mOut.write(buff, 0, readByteCount);
                mOut.flush();
            }

            // Success needs the received total to equal fileSize exactly; for fileSize 0 the loop
            // never runs and an empty file counts as a success.
            if (fileAllReadByte == fileSize) {
                isResult = true;
            }
        }
        catch (FileNotFoundException f) {
            // Raised by opening targetFile, e.g. when the Download folder is missing or not
            // writable.
            LogUtil.e(TAG, "파일 찾기 에러 : " + f.toString());
            isResult = false;
        } catch (IOException e2) {
            // Covers socket timeouts, read and write errors and a failing path check, none of
            // which sends a FAILED reply. Other throwables, such as InterruptedException from the
            // sleep, reach the empty catch and also leave the result false.
            LogUtil.e(TAG, "파일 READ 에러 : " + e2.toString());
            isResult = false;
        } catch (Throwable t) {

        } finally {
            // 받기를 마쳤든, 끊겼든, 예외로 멈췄든 받은 파일은 닫는다
            if (mOut != null) {
                try {
                    mOut.close();
                } catch (IOException e) {
                    LogUtil.e(TAG, "파일 닫기 에러 : " + e.toString());
                    isResult = false;
                }
            }
        }
        return isResult;
    }

    /**
     * Canonical paths resolve '.', '..' and symbolic links before comparing. The trailing
     * separator keeps a sibling such as /x/Download2/f from passing as inside /x/Download, and
     * also means the base folder itself does not count as inside. getCanonicalPath failures
     * propagate as IOException.
     */
    private static boolean isInsideFolder(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * Accepts the server's answer to uploadAuth only in the form company=service=size=SUCCESS with
     * the first three fields equal to companyCode, serviceType and fileSize, e.g.
     * "C01=S1=10000=SUCCESS" when fileSize is 10000.
     */
    private boolean uploadAuthReturnValue() {
        LogUtil.d(TAG, "필수 항목 리턴값 받기 시도");
        boolean isResult = false;
        try {
            byte[] data = new byte[packetSize];
            // One read must hold the whole reply; end of stream (-1), a non-numeric size at
            // parseLong and fewer than four fields all throw and are caught as a false result.
            String returnAuthData = new String(data, 0, mInputStream.read(data));

            LogUtil.d(TAG, "필수 항목 리턴값 : " + returnAuthData);
            String retArr[] = returnAuthData.split("=");

            String cpn_code = retArr[0];
            String service_type = retArr[1];
            String file_size = retArr[2];
            String response_result = retArr[3];
            LogUtil.d(TAG, "필수 항목 리턴값 cpn_code : " + cpn_code + " / 지정된 companyCode : " + companyCode);
            LogUtil.d(TAG, "필수 항목 리턴값 service_type : " + service_type + " / 지정된 serviceType : " + serviceType);
            LogUtil.d(TAG, "필수 항목 리턴값 file_size : " + file_size + " / 지정된 fileSize : " + fileSize);
            LogUtil.d(TAG, "필수 항목 리턴값 response_result : " + response_result);

            if (cpn_code.equals(companyCode)) {
                if (service_type.equals(serviceType)) {
                    if (fileSize == Long.parseLong(file_size)) {
                        if (response_result.equals("SUCCESS")) {
                            LogUtil.d(TAG, "필수 항목 리턴값 정상적임");
                            isResult = true;
                        } else {
                            LogUtil.d(TAG, "필수 항목 리턴값 비정상적임");
                            isResult = false;
                        }
                    } else {
                        LogUtil.d(TAG, "필수 항목 리턴값 비정상적임");
                        isResult = false;
                    }
                } else {
                    LogUtil.d(TAG, "필수 항목 리턴값 비정상적임");
                    isResult = false;
                }
            } else {
                LogUtil.d(TAG, "필수 항목 리턴값 비정상적임");
                isResult = false;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "필수 항목 리턴값 받기 에러 : " + e.toString());
            isResult = false;
        } catch (Throwable t) {

        }
        return isResult;
    }

    /**
     * Sends transType=companyCode=serviceType=encFileName as UTF-8 bytes with no length prefix or
     * line ending; a null field is sent as the text null.
     */
    private boolean uploadAuth() {
        LogUtil.d(TAG, "필수 항목 전송 시도");
        boolean isResult = false;
        try {
            String sendData = transType + "=" + companyCode + "=" + serviceType + "=" + encFileName;
            LogUtil.d(TAG, "필수 항목 전송값 : " + sendData);
            mOutputStream.write(sendData.getBytes("UTF-8"));
            mOutputStream.flush();
            isResult = true;
        } catch (Exception e) {
            LogUtil.e(TAG, "필수 항목 전송 에러 : " + e.toString());
            isResult = false;
        } catch (Throwable t) {

        }
        return isResult;
    }

    private boolean serverConnect() { // 서버 연결 타임아웃 30초
        boolean isFinish = false;
        LogUtil.d(TAG, "소켓 연결 시도");
        try {
            InetSocketAddress addr = new InetSocketAddress(serverIP, port);

            mSocket = new Socket();
            // SO_TIMEOUT bounds every later blocking read on mInputStream, including both reply
            // reads and the chunk reads in downloadFile.
            mSocket.setSoTimeout(FTDConstant.READ_TIME);
            // With linger on, close waits up to this long for unsent data, such as the last chunk
            // acknowledgement, to be delivered.
            mSocket.setSoLinger(true, 30); // 초 단위
            mSocket.connect(addr, FTDConstant.CONNECT_TIME);

            mInputStream = new DataInputStream(mSocket.getInputStream());
            mOutputStream = new DataOutputStream(mSocket.getOutputStream());

            isFinish = true;
        } catch (SocketTimeoutException e) {
            LogUtil.e(TAG, "서버연결 타임아웃 : " + e.toString());
            isFinish = false;
        } catch (ConnectException e) {
            LogUtil.e(TAG, "서버 연결에러 : " + e.toString());
            isFinish = false;
        } catch (SocketException e) {
            LogUtil.e(TAG, "소켓 에러 : " + e.toString());
            isFinish = false;
        } catch (IOException e) {
            LogUtil.e(TAG, "IOException : " + e.toString());
            isFinish = false;
        } catch (Throwable t) {

        }
        return isFinish;
    }

    /**
     * Runs once per doInBackground branch and sends msg in the finally block even if closing
     * threw; msg is one Message object, and Handler refuses to queue a Message that is still
     * queued, so a second call in the same run would throw.
     */
    private void closeSocket(String result) {
        try {
            LogUtil.d(TAG, "소켓 닫기");
            if (mOutputStream != null) {
                // Closing a socket stream also closes the socket; the explicit socket close covers
                // a connect that failed after the Socket was created but before the streams were.
                mOutputStream.close();
            }
            if (mInputStream != null) {
                mInputStream.close();
            }
            if (mSocket != null) {
                mSocket.close();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "소켓 닫기 에러 : " + e.toString());
        } finally {
            mOutputStream = null;
            mInputStream = null;
            mSocket = null;

            // 결과를 핸들러로 전달
            dto.setResultMessage(result);
            // result is either "SUCCESS" or a localized error string, which the receiver reads
            // from the dto.
            msg.obj = dto;
            mHandler.sendMessage(msg);
        }
    }
}
