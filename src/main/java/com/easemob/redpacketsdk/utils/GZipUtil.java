/*
 * Compresses and decompresses data in gzip format between streams, files and byte arrays. Every
 * file and byte-array overload funnels into the two stream methods, which copy through a
 * fixed-size buffer. Compressed results come back as in-memory byte arrays. File decompression
 * instead writes a sibling file whose path drops the .gz extension, and by default it deletes the
 * source afterwards. The compress overloads that take a String path catch exceptions and print
 * them instead of throwing.
 */
package com.easemob.redpacketsdk.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipUtil {
    /**
     * Chunk size for both copy loops; a read may fill less than this, so only the returned count
     * of bytes is written each time.
     */
    public static final int BUFFER = 1024;
    public static final String EXT = ".gz";

    /**
     * 数据压缩
     *
     * @param is 输入流
     * @param os 输出流
     * @throws IOException
     */
    public static void compress(InputStream is, OutputStream os) throws IOException {
        GZIPOutputStream gos = new GZIPOutputStream(os);
        int count;
        byte data[] = new byte[BUFFER];
        // Reads raw bytes until end of stream; an empty input still yields a valid gzip member
        // holding only a header and trailer.
        while ((count = is.read(data, 0, BUFFER)) != -1) {
            gos.write(data, 0, count);
        }
        // finish writes the gzip trailer, and close then also closes the caller's output stream;
        // the input stream is left open, so callers close it themselves.
        gos.finish();
        gos.close();
    }

    /**
     * Wraps the File overload, discards the compressed bytes it returns and prints any failure, so
     * callers get no signal that it failed.
     */
    public static void compress(String filePath, boolean delete) {
        File file = new File(filePath);
        try {
            compress(file, delete);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文件压缩
     *
     * @param file 要压缩的文件
     * @return byte[]压缩后的数据
     * @throws IOException
     */
    public static byte[] compress(File file, boolean delete) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        compress(fis, baos);
        // Reading the bytes after compress has closed baos works, because closing a
        // ByteArrayOutputStream has no effect on its contents.
        byte[] bs = baos.toByteArray();
        fis.close();
        baos.flush();
        baos.close();
        return bs;
    }

    /**
     * Same steps as the File overload, but any failure, such as a missing file, is printed and
     * null is returned.
     */
    public static byte[] compress(String filePath) {
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            compress(fis, baos);
            byte[] bs = baos.toByteArray();
            baos.flush();
            fis.close();
            baos.close();
            return bs;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 数据压缩
     *
     * @throws IOException
     */
    public static byte[] compress(byte[] data) throws IOException {
        // Compressing an empty array returns a non-empty result, because the gzip header and
        // trailer are always written.
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        compress(bais, baos);
        byte[] output = baos.toByteArray();
        baos.flush();
        baos.close();
        bais.close();
        return output;
    }

    /**
     * Defaults to deleting the .gz source once it has been decompressed.
     */
    public static void decompress(File file) throws IOException {
        decompress(file, true);
    }

    /**
     * 文件解压缩
     *
     * @param file   要解压的文件
     * @param delete 是否删除原始文件
     * @throws IOException
     */
    public static void decompress(File file, boolean delete) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        // The output path is the input path with ".gz" removed, e.g. "/data/log.txt.gz" becomes
        // "/data/log.txt".
        FileOutputStream fos = new FileOutputStream(file.getPath().replace(EXT, ""));
        decompress(fis, fos);
        fis.close();
        fos.flush();
        fos.close();

        // Reached only if the copy finished, because an IOException above propagates before the
        // source can be removed.
        if (delete) {
            file.delete();
        }
    }

    /**
     * 数据解压缩
     *
     * @throws IOException
     */
    public static void decompress(InputStream is, OutputStream os)
            throws IOException {
        // The constructor reads the gzip header at once, so input that is not gzip throws
        // IOException here before anything reaches os.
        GZIPInputStream gis = new GZIPInputStream(is);

        int count;
        byte data[] = new byte[BUFFER];
        while ((count = gis.read(data, 0, BUFFER)) != -1) {
            os.write(data, 0, count);
        }

        // Closing gis also closes the caller's input stream, but os stays open, so callers flush
        // and close it.
        gis.close();
    }

    public static void decompress(String filePath) throws IOException {
        decompress(filePath, true);
    }

    public static void decompress(String filePath, boolean delete) throws IOException {
        decompress(new File(filePath), delete);
    }

    /**
     * 数据解压缩
     *
     * @return byte[]解压后的数据
     * @throws IOException
     */
    public static byte[] decompress(byte[] data) throws IOException {
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //解压缩
        decompress(bais, baos);

        // The parameter is reused to hold the decompressed bytes that are returned.
        data = baos.toByteArray();

        baos.flush();
        baos.close();

        bais.close();

        return data;
    }
}
