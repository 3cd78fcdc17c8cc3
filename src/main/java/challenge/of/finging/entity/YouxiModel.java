/*
 * Record stored through LitePal that has nine public string fields, including score, all null
 * until assigned directly because the class has no accessors.
 */
package challenge.of.finging.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {

    public String title;
    public String huamian;
    public String type;
    public String yunyingshang;
    public String biaoqian;
    public String image;
    public String score;
    public String renqi;
    public String sysId;
}
