/*
 * Holds one board post from the combined search as ten strings, from table and post code to title,
 * content, date and an encrypted file name, each with a plain accessor and a null default.
 */
package pro.lorvetra.bom.dto.ui.search;

import java.io.Serializable;

/**
 * 통합검색 - 전체게시글 항목
 */
public class TotalSearchBoardTotalDTO implements Serializable {
    /**
     * The identifier fields are separate strings; nothing here combines tbl, brd_code and cat_code
     * into one key.
     */
    private String tbl;
    private String tm;
    private String brd_code;
    private String cat_code;
    private String cat_title;
    private String name;
    private String title;
    /**
     * Content is held whole, with no trimming to a preview length, so a long post stays long here.
     */
    private String content;
    private String regi_date;
    /**
     * Has no default, so a post whose file name was never set returns null.
     */
    private String enc_fname;

    public String getTbl() {
        return tbl;
    }

    public void setTbl(String tbl) {
        this.tbl = tbl;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public String getBrd_code() {
        return brd_code;
    }

    public void setBrd_code(String brd_code) {
        this.brd_code = brd_code;
    }

    public String getCat_code() {
        return cat_code;
    }

    public void setCat_code(String cat_code) {
        this.cat_code = cat_code;
    }

    public String getCat_title() {
        return cat_title;
    }

    public void setCat_title(String cat_title) {
        this.cat_title = cat_title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRegi_date() {
        return regi_date;
    }

    public void setRegi_date(String regi_date) {
        this.regi_date = regi_date;
    }

    public String getEnc_fname() {
        return enc_fname;
    }

    public void setEnc_fname(String enc_fname) {
        this.enc_fname = enc_fname;
    }
}
