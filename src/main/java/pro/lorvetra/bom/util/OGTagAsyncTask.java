/*
 * Fetches the page at the first URL argument on a background thread and scans its Open Graph meta
 * tags. For a tag whose property is og:title, og:image, og:description or og:url, its content
 * attribute is read into one local variable, and each later match overwrites it. Nothing is stored
 * or returned, and onPostExecute only calls the superclass.
 */
package pro.lorvetra.bom.util;

import android.os.AsyncTask;

import java.io.IOException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class OGTagAsyncTask extends AsyncTask<String, Void, Void> {

    @Override
    protected Void doInBackground(String... strings) {
        //백그라운드에서 처리할 작업
        try {
            // execute must be given at least one URL; with no arguments strings[0] throws, and
            // only IOException is caught below.
            Connection conn = Jsoup.connect(strings[0]);
            // One-second limit; a slower page raises an IOException, which is logged.
            conn.timeout(1000);
            Document doc = conn.get();

            // The ^= selector matches any meta tag whose property attribute starts with "og:".
            Elements ogTags = doc.select("meta[property^=og:]");

            if (ogTags.size() <= 0) {
                //og tag is empty
            } else {
                Element ogTagElement = null;
                String ogTagAttrProperty = "";
                String ogTagAttrContent = "";

                for (int i = 0; i < ogTags.size(); i++) {
                    ogTagElement = ogTags.get(i);
                    ogTagAttrProperty = ogTagElement.attr("property");

                    if ("og:title".equals(ogTagAttrProperty)) {
                        ogTagAttrContent = ogTagElement.attr("content");
                    } else if ("og:image".equals(ogTagAttrProperty)) {
                        ogTagAttrContent = ogTagElement.attr("content");
                    } else if ("og:description".equals(ogTagAttrProperty)) {
                        ogTagAttrContent = ogTagElement.attr("content");
                    } else if ("og:url".equals(ogTagAttrProperty)) {
                        ogTagAttrContent = ogTagElement.attr("content");
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        //백그라운드 작업 완료 후 처리할 내용
        super.onPostExecute(result);
    }
}
