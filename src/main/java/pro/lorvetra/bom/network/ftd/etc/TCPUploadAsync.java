/*
 * Uploads one local file to a TCP server on a background thread and reports the result to a
 * Handler. The protocol is text fields joined by "=". doInBackground runs the steps in a fixed
 * order: connect, send the header, check the header reply, stream the file in acknowledged chunks,
 * then read a final reply that carries a server-side file name. The socket and stream fields are
 * shared by those steps, so each step depends on serverConnect having opened them. Each branch
 * ends in closeSocket, which releases the resources and posts one Message holding a
 * FileTransInfoDTO.
 */
package pro.lorvetra.bom.network.ftd.etc;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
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
import pro.lorvetra.bom.util.LogUtil;

/**
 * Takes no parameters, reports no progress and returns null. The outcome reaches callers only
 * through the Handler message, not through onPostExecute.
 */
public class TCPUploadAsync extends AsyncTask<Void, Void, Void> {

    public static final String TAG = "TCPUploadAsync";

    /**
     * serverConnect opens the socket and both streams, the upload steps use them, and closeSocket
     * closes them and sets them to null.
     */
    private Socket mSocket;
    private DataOutputStream mOutputStream;
    private DataInputStream mInputStream;

    /**
     * doInBackground creates dto and msg on each run, and closeSocket fills in and sends them.
     * closeSocket therefore needs them to exist before it is called.
     */
    private FileTransInfoDTO dto;

    private String serverIP = "";
    private int port = 0;
    private String transType = "";

    private String serviceType = "";
    private String companyCode = "";
    private String filePath = "";
    private String fileName= "";
    private long fileSize = 0;
    /**
     * Sets both the size of each file chunk and the largest server reply read in a single call.
     * Reply bytes beyond packetSize stay in the stream.
     */
    private int packetSize = 0;

    private Handler mHandler;
    private Message msg;

    private FileInputStream mFileInputStream;

    /**
     * Only stores and logs the arguments. No I/O happens until the task is executed.
     */
    public TCPUploadAsync(String serverIP, int port, String transType, String serviceType, String companyCode, String filePath,
                          String fileName, long fileSize, int packetSize, Handler handler) {
        this.serverIP = serverIP;
        this.port = port;
        this.transType = transType;

        this.serviceType = serviceType;
        this.companyCode = companyCode;

        this.filePath = filePath;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.packetSize = packetSize;

        this.mHandler = handler;

        LogUtil.d(TAG, "serverIP : "+serverIP);
        LogUtil.d(TAG, "port : "+port);
        LogUtil.d(TAG, "transType : "+transType);

        LogUtil.d(TAG, "serviceType : "+serviceType);
        LogUtil.d(TAG, "companyCode : "+companyCode);

        LogUtil.d(TAG, "filePath : "+filePath);
        LogUtil.d(TAG, "fileName : "+fileName);
        LogUtil.d(TAG, "fileSize : "+fileSize);
        LogUtil.d(TAG, "packetSize : "+packetSize);
    }

    @Override
    protected Void doInBackground(Void... params) {
        msg = new Message();
        dto = new FileTransInfoDTO();

        // Set before any step, so every outcome reaches the Handler under the same what code.
        msg.what = FTDConstant.RESPONSE_FILE_UPLOAD;

        // Each step runs only if the previous one returned true. The first step to fail chooses
        // the error string passed to closeSocket.
        if (serverConnect()) {
            LogUtil.d(TAG, "소켓 연결 성공");
            if (uploadAuth()) {
                LogUtil.d(TAG, "필수 항목 전송 성공");
                if(uploadAuthReturnValue()) {
                    LogUtil.d(TAG, "필수 항목 리턴값 받기 성공");
                    if(uploadFile()) {
                        LogUtil.d(TAG, "파일 전송 성공");

                        try {
                            LogUtil.d(TAG, "최종 리턴값 받기 시도");
                            byte[] bytes = new byte[packetSize];
                            // A single read of at most packetSize bytes. If the stream is at its
                            // end, read returns -1, the String constructor throws, and the catch
                            // below handles it.
                            String tempFinishStr = new String(bytes, 0, mInputStream.read(bytes));
                            LogUtil.d(TAG, "최종 리턴값 : "+tempFinishStr);
                            // Expects company=service=fileName=result. For example,
                            // "C01=SVC=ab12=SUCCESS" splits into four fields. A reply with fewer
                            // fields throws on indexing and is caught below.
                            String[] finishResponse = tempFinishStr.split("=");

                            String cpnCode = finishResponse[0];
                            String serviceType = finishResponse[1];
                            String fileNameMd5 = finishResponse[2];
                            String responseResult = finishResponse[3];

                            LogUtil.d(TAG, "최종 리턴값 cpn_code : "+cpnCode);
                            LogUtil.d(TAG, "최종 리턴값 service_type : "+serviceType);
                            LogUtil.d(TAG, "최종 리턴값 file_name : "+fileNameMd5);
                            LogUtil.d(TAG, "최종 리턴값 response_result : "+responseResult);

                            // The local serviceType shadows the field, so the field is reached
                            // through this. All four conditions must hold, including a non-empty
                            // returned file name.
                            if(cpnCode.equals(this.companyCode) && serviceType.equals(this.serviceType) &&
                                    responseResult.equals("SUCCESS") && !"".equals(fileNameMd5)) {
                                LogUtil.d(TAG, "최종 리턴값 정상적임");

                                // Stored before closeSocket so the name travels to the Handler
                                // inside the same DTO.
                                dto.setFileMd5name(fileNameMd5);
                                closeSocket("SUCCESS");
                            }
                            else {
                                LogUtil.d(TAG, "최종 리턴값 비정상적임");
                                closeSocket(MainApp.mContext.getResources().getString(R.string.error_toast_tcp_return));
                            }
                        }
                        catch (Exception e) {
                            LogUtil.e(TAG, "최종 리턴값 받기 에러 : " + e.toString());
                            closeSocket(MainApp.mContext.getResources().getString(R.string.error_toast_tcp_return));
                        }
                    }
                    else {
                        LogUtil.d(TAG, "파일 전송 실패");
                        closeSocket(MainApp.mContext.getResources().getString(R.string.error_toast_tcp_file_upload_fail));
                    }
                }
                else {
                    LogUtil.d(TAG, "필수 항목 리턴값 받기 실패");
                    closeSocket(MainApp.mContext.getResources().getString(R.string.error_toast_tcp_return));
                }
            }
            else {
                LogUtil.d(TAG, "필수 항목 전송 실패");
                closeSocket(MainApp.mContext.getResources().getString(R.string.error_toast_tcp_auth_info));
            }
        }
        else {
            LogUtil.d(TAG, "소켓 연결 실패");
            closeSocket(MainApp.mContext.getResources().getString(R.string.error_toast_tcp_socket_connect));
        }

        return null;
    }

    /**
     * Reads the file in packetSize chunks and writes each chunk, then waits for the server's
     * acknowledgement before reading the next. For example, with fileSize 2500 and packetSize
     * 1024, the chunks are 1024, 1024 and 452 bytes, with three acknowledgements. totalSize is
     * used only for logging.
     */
    private boolean uploadFile() {
        LogUtil.d(TAG, "파일 전송 시도");

        try {
            mFileInputStream = new FileInputStream(filePath);
            byte[] bytes = new byte[packetSize];
            int readSize = 0;
            long totalSize = 0;

            while ((readSize = mFileInputStream.read(bytes)) != -1) {
                mOutputStream.write(bytes, 0, readSize);
                totalSize += readSize;

                LogUtil.d(TAG, "파일전송 ( " + totalSize + " / " + fileSize + " ) 전송한 Byte : " + readSize);

                // Each chunk written must be acknowledged by the server with
                // "company=service=SUCCESS" before the next chunk is read. The reply is read into
                // the same buffer that held the chunk, which is safe only because the chunk has
                // already been written.
                // 응답 길이만큼만 읽는다: 마지막 응답과 최종 리턴값이 붙어 와도 최종 리턴값은 다음 읽기에 남는다
                String tempString = new String(bytes, 0, mInputStream.read(bytes, 0, (this.companyCode + "=" + this.serviceType + "=SUCCESS").getBytes().length));
                // For example, "C01=SVC=SUCCESS" splits into three fields. A shorter reply throws
                // on indexing, and the Throwable handler turns that into false.
                String[] finishResponse = tempString.split("=");

                String cpnCode = finishResponse[0];
                String serviceType = finishResponse[1];
                String responseResult = finishResponse[2];

                LogUtil.d(TAG, "파일 전송 결과 Message : "+cpnCode+" / "+serviceType+" / "+responseResult);

                // The first bad acknowledgement stops the upload with no further chunks sent.
                // doInBackground then closes with the upload-failure message.
                if(!cpnCode.equals(this.companyCode) || !serviceType.equals(this.serviceType) || !responseResult.equals("SUCCESS")) {
                    return false;
                }
            }
            // Flushes the last chunk before doInBackground waits for the final reply.
            mOutputStream.flush();

            return true;
        } catch (FileNotFoundException fe) {
            LogUtil.e(TAG, "파일 찾기 에러 : " + fe.toString());
            return false;
        } catch (IOException e) {
            LogUtil.e(TAG, "파일 READ 에러 : " + e.toString());
            return false;
        } catch (Throwable t) {
            // any other failure (e.g. a malformed server reply) counts as a failed upload
            return false;
        }
    }

    /**
     * Reads one reply of at most packetSize bytes in the form type=company=service=result. For
     * example, "X=C01=SVC=SUCCESS" passes when the company and service match. The first field is
     * only logged, not checked.
     */
    private boolean uploadAuthReturnValue() {
        LogUtil.d(TAG, "필수 항목 리턴값 받기 시도");

        try {
            byte[] bytes = new byte[packetSize];
            String str = new String(bytes, 0, mInputStream.read(bytes));
            LogUtil.d(TAG, "필수 항목 리턴값 : "+str);

            String[] tempArray = str.split("=");
            String type = tempArray[0];
            String cpnCode = tempArray[1];
            String serviceType = tempArray[2];
            String responseResult = tempArray[3];

            LogUtil.d(TAG, "필수 항목 리턴값 type : "+type);
            LogUtil.d(TAG, "필수 항목 리턴값 cpn_code : "+cpnCode);
            LogUtil.d(TAG, "필수 항목 리턴값 service_type : "+serviceType);
            LogUtil.d(TAG, "필수 항목 리턴값 response_result : "+responseResult);

            if(cpnCode.equals(this.companyCode) && serviceType.equals(this.serviceType) && responseResult.equals("SUCCESS")) {
                LogUtil.d(TAG, "필수 항목 리턴값 정상적임");
                return true;
            }
            else {
                LogUtil.d(TAG, "필수 항목 리턴값 비정상적임");
                return false;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "필수 항목 리턴값 받기 에러 : " + e.toString());
            return false;
        }
    }

    /**
     * Sends the header transType=companyCode=serviceType=fileSize=fileName in one write, using the
     * platform default charset. For example, the header could be "T=C01=SVC=2500=a.jpg". Returns
     * true once the write and flush succeed, without waiting for the server.
     */
    private boolean uploadAuth() {
        LogUtil.d(TAG, "필수 항목 전송 시도");

        try {
            String sendData = transType+"="+companyCode+"="+serviceType+"="+fileSize+"="+fileName;
            LogUtil.d(TAG, "필수 항목 전송값 : "+sendData);
            mOutputStream.write(sendData.getBytes());
            mOutputStream.flush();

            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "필수 항목 전송 에러 : " + e.toString());
            return false;
        }
    }

    private boolean serverConnect() {
        LogUtil.d(TAG, "소켓 연결 시도");
        try {
            InetSocketAddress socketAddress = new InetSocketAddress(serverIP, port);

            mSocket = new Socket();
            // The read timeout is in milliseconds and is set before connecting. Every later read
            // on this socket throws SocketTimeoutException if the server stays silent longer than
            // READ_TIME.
            mSocket.setSoTimeout(FTDConstant.READ_TIME);
            // On close, the socket lingers up to 30 seconds to deliver unsent data. Java's
            // setSoLinger takes seconds, not milliseconds.
            mSocket.setSoLinger(true, 30);
            // CONNECT_TIME bounds the connect attempt in milliseconds. An expired timeout lands in
            // the first catch below.
            mSocket.connect(socketAddress, FTDConstant.CONNECT_TIME);

            mInputStream = new DataInputStream(mSocket.getInputStream());
            mOutputStream = new DataOutputStream(mSocket.getOutputStream());

            return true;
        } catch (SocketTimeoutException st) {
            LogUtil.e(TAG, "서버연결 타임아웃 : " + st.toString());
            return false;
        } catch (ConnectException ce) {
            LogUtil.e(TAG, "서버 연결에러 : " + ce.toString());
            return false;
        } catch (SocketException se) {
            LogUtil.e(TAG, "소켓 에러 : " + se.toString());
            return false;
        } catch (IOException e) {
            LogUtil.e(TAG, "IOException : " + e.toString());
            return false;
        }
    }

    /**
     * Closes the output stream, input stream, file stream and socket in that order. If one close
     * throws, the remaining closes are skipped, but finally still posts the result.
     */
    private void closeSocket(String resultMsg) {
        try {
            if(mOutputStream != null) {
                mOutputStream.close();
            }

            if(mInputStream != null) {
                mInputStream.close();
            }

            if(mFileInputStream != null) {
                mFileInputStream.close();
            }

            if(mSocket != null) {
                mSocket.close();
            }
        } catch (Exception ie) {
            LogUtil.e(TAG, "소켓 닫기 에러 : "+ie.toString());
        }
        finally {
            mOutputStream = null;
            mInputStream = null;
            mSocket = null;

            // Carries either "SUCCESS" or a localized error string, which is how the Handler tells
            // the outcomes apart.
            dto.setResultMessage(resultMsg);

            msg.obj = dto;
            // Posts exactly once per call. The message is handled on the Handler's own thread, not
            // on this background thread.
            mHandler.sendMessage(msg);
        }
    }
}
