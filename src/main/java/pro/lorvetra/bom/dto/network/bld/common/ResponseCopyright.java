package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

/**
 * Fields have no defaults, unlike the other DTOs here, so every getter can return null.
 */
public class ResponseCopyright implements Serializable {
    /**
     * Setters use camel case while fields keep the snake-case key names.
     */
    public void setLogoUrl(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setCopyrightText(String copyright_text) {
        this.copyright_text = copyright_text;
    }

    public void setLinkType(String link_type) {
        this.link_type = link_type;
    }

    public void setLinkUrl(String link_url) {
        this.link_url = link_url;
    }

    public String getLogoUrl() {
        return logo_url;
    }

    public String getCopyrightText() {
        return copyright_text;
    }

    public String getLinkType() {
        return link_type;
    }

    public String getLinkUrl() {
        return link_url;
    }

    private String logo_url;
    private String copyright_text;
    private String link_type;
    private String link_url;
}
