/*
 * Copies a content URI's bytes to a file, formats sizes, and builds folders and files under a
 * directory named by R.string.download_file_path. The folder and file helpers branch on API level:
 * below Android 10 (Q) they use that name under the external storage root, and from Q on they use
 * the app's external Pictures directory. showDocumentFile looks in the same Download folder that
 * createDownloadFile uses when passed "Download", and wraps the file in a FileProvider URI for a
 * viewer. getPathFromContentUri sorts a URI by provider authority and resolves most cases through
 * getDataColumn's query of the _data column. Several methods read MainApp.mContext or
 * MainApp.getInstance(), so MainApp must be set up before they run.
 */
package pro.lorvetra.bom.util;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;

/**
 * 파일 관련 유틸리티
 */
public class FileUtil {
    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * Streams the content behind uri into dest in 1 KB chunks. A failed open or read is logged
     * and reaches the caller as IOException, like a close() failure; a partial or empty dest can
     * remain on disk.
     */
    public static void copyFileStream(File dest, Uri uri, Context context) throws IOException
    {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            os = new FileOutputStream(dest);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, and this loop also stops on a read of 0 bytes.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "copyFileStream \uc5d0\ub7ec " + e.toString());
            // Every exception from opening, reading or writing is rethrown as a new IOException
            // with the original as its cause, so callers need only one catch.
            throw new IOException(e);
        } finally {
            // The finally block runs on success and on failure. Either stream can still be null
            // here if openInputStream or the FileOutputStream constructor threw.
            if (is != null) {
                is.close();
            }
            if (os != null) {
                os.close();
            }
        }
    }

    /**
     * 파일 크기 포맷
     *
     * @param size
     * @return
     */
    public static String formatFileSize(long size) {
        // Uses the app-wide MainApp.mContext rather than a caller's Context. The result is
        // locale-dependent display text, which is why formatFileIntegerSize computes its number
        // separately.
        return Formatter.formatFileSize(MainApp.mContext, size);
    }

    /**
     * 파일 사이즈 반환
     *
     * @param path full path
     * @return
     */
    public static long getFileSize(String path) {
        File file = new File(path);

        // File.length() returns 0 for a missing path as well as for an empty file, so 0 does not
        // tell the two apart.
        return file.length();
    }

    /**
     * 파일 사이즈를 int(MB)로 반환
     *
     * @param size
     * @return
     */
    public static int formatFileIntegerSize(long size) {
        // 바이트를 MB 단위로 자른다 (10485760 → 10). 표시 문자열(formatFileSize)은 언어마다 소수점과
        // 단위가 달라 숫자로 읽지 않는다
        return (int) (size / (1024 * 1024));
    }

    /**
     * 파일명 추출
     *
     * @param filePath
     * @return
     */
    public static String getFileName(String filePath) {
        // Takes everything after the last '/'. With no '/', lastIndexOf gives -1 and the whole
        // string comes back; a path ending in '/' gives "".
        return filePath.substring(filePath.lastIndexOf('/') + 1, filePath.length());
    }

    /**
     * 갤러리에서 실제 파일 주소 uri 반환
     *
     * @param path
     * @return
     */
    public static Uri getUriFromPath(String path) {
        Uri uri = null;
        Cursor c = null;

        try {
            String fileName = Uri.parse("file://" + path).getPath();
            c = MainApp.mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "_data = ?", new String[]{fileName}, null);
            // Only the first matching row is used. With no match, moveToFirst returns false and
            // the getInt read below throws, which the catch turns into a null return.
            c.moveToFirst();

            int imageId = c.getInt(c.getColumnIndex(MediaStore.Images.Media._ID));

            // Appends the row's _ID to the images collection URI, so id 42 gives
            // EXTERNAL_CONTENT_URI/42.
            uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);

            LogUtil.d(TAG, "path uri : " + uri.toString());
        } catch (Exception e) {
            LogUtil.e(TAG, "path uri error : " + e.toString());
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return uri;
    }

    /**
     * 파일 조회
     */
    public static Intent showDocumentFile(String path, String fileName, Context context) throws IOException {
        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        // The read-grant flag lets the app that handles the intent open the FileProvider URI set
        // below.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        File file;

        // Below Q the file is expected in <external root>/<download_file_path>/Download, and the
        // folder is created if missing. From Q on it is in the app's external
        // Pictures/<download_file_path>/Download directory. Both are the locations
        // createDownloadFile uses with folderName "Download".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                    MainApp.getInstance().mContext.getResources().getString(R.string.download_file_path) + File.separator +
                    "Download";

            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // Only the File object is built here; whether the file exists is not checked.
            file = new File(dir, fileName);
        } else {
            File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES +
                    File.separator + MainApp.getInstance().mContext.getResources().getString(R.string.download_file_path) +
                    File.separator + "Download");

            file = new File(storageDir, fileName);
        }

        // Matches the extension in lower case, so "PDF" and "pdf" both match. An unmatched name
        // returns an ACTION_VIEW intent with no data or type.
        fileName = fileName.toLowerCase(Locale.ROOT);
        if (fileName.endsWith("mp3")) {
            // Every branch uses the authority "pro.thebom.la.provider". FileProvider.getUriForFile
            // throws IllegalArgumentException if no provider with that authority declares a path
            // that covers the chosen directory.
            intent.setDataAndType(FileProvider.getUriForFile(context, "pro.thebom.la.provider", file), "audio/*");
        } else if (fileName.endsWith("mp4")) {
            intent.setDataAndType(FileProvider.getUriForFile(context, "pro.thebom.la.provider", file), "video/*");
        } else if (fileName.endsWith("jpg") || fileName.endsWith("jpeg") || fileName.endsWith("gif") || fileName.endsWith("png") || fileName.endsWith("bmp")) {
            intent.setDataAndType(FileProvider.getUriForFile(context, "pro.thebom.la.provider", file), "image/*");
        } else if (fileName.endsWith("txt")) {
            intent.setDataAndType(FileProvider.getUriForFile(context, "pro.thebom.la.provider", file), "text/*");
        } else if (fileName.endsWith("doc") || fileName.endsWith("docx")) {
            intent.setDataAndType(FileProvider.getUriForFile(context, "pro.thebom.la.provider", file), "application/msword");
        } else if (fileName.endsWith("xls") || fileName.endsWith("xlsx")) {
            intent.setDataAndType(FileProvider.getUriForFile(context, "pro.thebom.la.provider", file), "application/vnd.ms-excel");
        } else if (fileName.endsWith("ppt") || fileName.endsWith("pptx")) {
            intent.setDataAndType(FileProvider.getUriForFile(context, "pro.thebom.la.provider", file), "application/vnd.ms-powerpoint");
        } else if (fileName.endsWith("pdf")) {
            intent.setDataAndType(FileProvider.getUriForFile(context, "pro.thebom.la.provider", file), "application/pdf");
        }

        return intent;
    }

    /**
     * 내부저장소의 앱 전용 폴더 경로 반환
     *
     * @param folderName 하위폴더 필요시
     * @return
     */
    public static String getPrivateFolderPath(String folderName) {
        String path = "";

        // The base path is <external storage root>/<download_file_path>. folderName must not be
        // null; pass "" to get the base folder itself.
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MainApp.getInstance().mContext.getResources().getString(R.string.download_file_path);
        if (folderName.length() > 0) {
            // A leading '.' is added if missing, so "cache" gives ".../.cache" while ".cache" is
            // kept as given.
            if (!folderName.startsWith(".")) {
                folderName = "." + folderName;
            }
            path += "/" + folderName;
        }
        LogUtil.d(TAG, "\ud3f4\ub354\uc0dd\uc131 \ud328\uc2a4 : " + path);
        File dir = new File(path);
        // mkdirs also creates missing parent folders. The path is returned whether or not creation
        // succeeded.
        if (!dir.exists()) {
            dir.mkdirs();
            LogUtil.d(TAG, path + " \ud3f4\ub354 \uc0dd\uc131");
        } else {
            LogUtil.d(TAG, path + " \ud3f4\ub354 \uc774\ubbf8 \uc0dd\uc131\ub428");
        }

        return path;
    }

    /**
     * 내부저장소의 앱 전용 폴더 경로 반환
     *
     * @param folderName 하위폴더 필요시
     * @return
     */
    public static String getPublicFolderPath(String folderName) {
        String path = "";

        // Works like getPrivateFolderPath, but the subfolder name is used as given with no '.'
        // prefix, so "photo" gives ".../photo".
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MainApp.getInstance().mContext.getResources().getString(R.string.download_file_path);
        if (folderName.length() > 0) {
            path += "/" + folderName;
        }
        LogUtil.d(TAG, "\ud3f4\ub354\uc0dd\uc131 \ud328\uc2a4 : " + path);
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
            LogUtil.d(TAG, path + " \ud3f4\ub354 \uc0dd\uc131");
        } else {
            LogUtil.d(TAG, path + " \ud3f4\ub354 \uc774\ubbf8 \uc0dd\uc131\ub428");
        }

        return path;
    }

    /**
     * 카메라 이미지 임시 파일 저장
     *
     * @return
     * @throws IOException
     */
    public static File createImageFile(Context context) throws IOException {
        // 현재 이미지명 생성을 위한 시간값
        long now = System.currentTimeMillis();
        Date mDate = new Date(now);
        // The pattern gives 14 digits with one-second resolution, formatted in the default locale.
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = simpleDate.format(mDate);

        // MBS_CODE defaults to "", in which case the file name is the timestamp alone.
        String memberPrefix = SpfManager.getInstance().getString("MBS_CODE", "");

        File image;

        String imageFileName = memberPrefix + time;

        // Below Q the name is fixed as <prefix><time>.jpg in .../TEMP. If a call in the same
        // second finds that file already there, createNewFile leaves it in place and the same file
        // is returned. From Q on, createTempFile inserts a unique part between the prefix and
        // ".jpg".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                    MainApp.getInstance().mContext.getResources().getString(R.string.download_file_path) + File.separator +
                    "TEMP";

            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String imageName = imageFileName + ".jpg";
            image = new File(dir, imageName);
            image.createNewFile();
        } else {
            File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES +
                    File.separator + MainApp.getInstance().mContext.getResources().getString(R.string.download_file_path) +
                    File.separator + "TEMP");

            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        }

        return image;
    }

    /**
     * 파일 다운로드 경로 생성
     *
     * @param context
     * @return
     * @throws IOException
     */
    public static File createDownloadFile(Context context, String fileName, String folderName) throws IOException {
        // type keeps the last dot and everything after it, so "a.pdf" gives ".pdf". A name with no
        // '.' makes substring(-1) throw StringIndexOutOfBoundsException, so callers must pass a
        // name with an extension.
        String type = fileName.substring(fileName.lastIndexOf("."));

        int index = fileName.lastIndexOf(".");
        // The extension is cut off first, then spaces are removed and the remaining dots are
        // turned into '_', so "my doc.v2.pdf" becomes "mydoc_v2.pdf".
        String target = fileName.substring(0, index).trim()
                .replace(" ", "")
                .replaceAll("\\p{Z}", "")
                .replace(".", "_");
        Log.e("hs", "target : " + target);
        String finalFileName = target + type;

        Log.e("hs", finalFileName);

        File image;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                    MainApp.getInstance().mContext.getResources().getString(R.string.download_file_path) + File.separator +
                    folderName;

            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // Below Q the cleaned name is used as is. If that file already exists, createNewFile
            // keeps it and the existing file is returned.
            image = new File(dir, finalFileName);
            image.createNewFile();
        } else {
            File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES +
                    File.separator + MainApp.getInstance().mContext.getResources().getString(R.string.download_file_path) +
                    File.separator + folderName);

            // After the cleanup the only '.' left is the extension's, so split gives [name, ext],
            // for example ["mydoc_v2", "pdf"]. createTempFile then puts a unique part between them
            // and needs a prefix of at least 3 characters: "a b.pdf" cleans to "ab" and makes it
            // throw IllegalArgumentException.
            String[] newFileName = finalFileName.split("\\.");

            image = File.createTempFile(newFileName[0], "." + newFileName[1], storageDir);
        }

        return image;
    }

    /**
     * 파일경로 추출
     *
     * @param context
     * @param contentUri
     * @return
     */
    public static String getPathFromContentUri(Context context, Uri contentUri) {
        // DocumentsContract exists from API 19 (KITKAT), so document URIs are only examined on
        // those versions.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, contentUri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(contentUri)) {
                // External-storage document ids look like "primary:DCIM/a.jpg", which maps to
                // <external root>/DCIM/a.jpg. Ids from other volumes fall through to the final
                // return null.
                final String docId = DocumentsContract.getDocumentId(contentUri);
                final String[] split = docId.split(":");
                final String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
            // DownloadsProvider
            else if (isDownloadsDocument(contentUri)) {

                final String id = DocumentsContract.getDocumentId(contentUri);
                // 안드로이드 10 부터는 "raw:경로" 나 "msf:미디어 id" 꼴의 id 도 온다
                if (id.startsWith("raw:")) {
                    // For example, "raw:/storage/emulated/0/Download/a.pdf" returns the part after
                    // "raw:".
                    return id.substring(4);
                } else if (id.startsWith("msf:")) {
                    // An msf: id is looked up by _id in MediaStore.Downloads, a collection that
                    // exists from API 29.
                    return getDataColumn(context, MediaStore.Downloads.EXTERNAL_CONTENT_URI, "_id=?", new String[]{id.substring(4)});
                }
                // Any other Downloads id must be numeric. Long.valueOf throws
                // NumberFormatException otherwise, and nothing here catches it.
                final Uri fileUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));

                return getDataColumn(context, fileUri, null, null);
            }
            // MediaProvider
            else if (isMediaDocument(contentUri)) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                final String[] split = docId.split(":");
                final String type = split[0];

                Uri fileUri = null;
                // The type before ':' chooses the collection, so "video:17" queries the Video
                // table for _id 17.
                if ("image".equals(type)) {
                    fileUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    fileUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    fileUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    // 이미지, 동영상, 음성 외의 문서는 경로를 알 수 없다
                    return null;
                }

                // Expects ids like "image:42".
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                return getDataColumn(context, fileUri, selection, selectionArgs);
            }
        }
        // MediaStore (and general)
        else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            // Other content URIs are queried directly. If the provider has no _data column,
            // getColumnIndexOrThrow throws IllegalArgumentException up to the caller.
            return getDataColumn(context, contentUri, null, null);
        }
        // File
        else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            return contentUri.getPath();
        }

        // Reached for any other scheme, for a non-primary external-storage document, and for
        // document URIs from other providers.
        return null;
    }

    /**
     * get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {

        Cursor cursor = null;
        // For file-backed rows, the _data column holds an absolute file path.
        final String column = MediaStore.Files.FileColumns.DATA;
        final String[] projection = {column};

        try {
            // There is no catch here: exceptions from query and from the column lookup reach the
            // caller, and the finally only closes the cursor.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // A null cursor or an empty result gives null. Only the first row is read.
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * @param contentUri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    public static boolean isExternalStorageDocument(Uri contentUri) {
        return "com.android.externalstorage.documents".equals(contentUri.getAuthority());
    }

    /**
     * @param contentUri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    public static boolean isDownloadsDocument(Uri contentUri) {
        return "com.android.providers.downloads.documents".equals(contentUri.getAuthority());
    }

    /**
     * @param contentUri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    public static boolean isMediaDocument(Uri contentUri) {
        return "com.android.providers.media.documents".equals(contentUri.getAuthority());
    }

}
