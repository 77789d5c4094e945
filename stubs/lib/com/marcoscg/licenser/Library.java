// Stand-in for Licenser's Library (com.marcoscg:licenser is not served here): one library's name,
// URL and licence, shown by LicenserDialog.
package com.marcoscg.licenser;

public class Library {

    private final String name;
    private final String url;
    private final License license;

    public Library(String name, String url, License license) {
        this.name = name;
        this.url = url;
        this.license = license;
    }

    String getName() {
        return name;
    }

    String getUrl() {
        return url;
    }

    License getLicense() {
        return license;
    }
}
