/*
 * Level record stored through LitePal, holding a title, three image resource ids, and lock, load
 * and pass flags kept as ints. getData builds a fixed list of eight fresh records in order, each
 * unlocked with isLock 0 and with isLoad and ispass left at 0. Setters return this so calls can
 * chain, e.g. new DataModel().setTitle(t).setIsLock(1).
 */
package challenge.of.finging.entity;

import invincible.brainstorming.fault.king.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {

    private long id;
    public String title;
    /**
     * Resource ids, which getData fills from R.mipmap constants.
     */
    public int image, difImage, show;
    public int isLock = 0;
    /**
     * Unlike the public fields above, these two flags are reached only through their getters and
     * setters.
     */
    private int isLoad = 0, ispass = 0;

    public DataModel(){

    }

    public DataModel(String title, int image, int difImage,int show, int isLock){
        this.title = title;
        this.image = image;
        this.difImage = difImage;
        this.show = show;
        this.isLock = isLock;
    }

    /**
     * Builds a new list and new records on every call, so changing an item never touches a list
     * returned earlier. Entry n, for n from 1 to 8, takes sucai_n as image, diff_n as difImage and
     * show_n as show, and its title names the nth level.
     */
    public static List<DataModel> getData(){
        List<DataModel> lists = new ArrayList<DataModel>();
        lists.add(new DataModel("第一关", R.mipmap.sucai_1, R.mipmap.diff_1, R.mipmap.show_1,0));
        lists.add(new DataModel("第二关", R.mipmap.sucai_2, R.mipmap.diff_2, R.mipmap.show_2,0));
        lists.add(new DataModel("第三关", R.mipmap.sucai_3, R.mipmap.diff_3, R.mipmap.show_3,0));
        lists.add(new DataModel("第四关", R.mipmap.sucai_4, R.mipmap.diff_4, R.mipmap.show_4,0));
        lists.add(new DataModel("第五关", R.mipmap.sucai_5, R.mipmap.diff_5, R.mipmap.show_5,0));
        lists.add(new DataModel("第六关", R.mipmap.sucai_6, R.mipmap.diff_6, R.mipmap.show_6,0));
        lists.add(new DataModel("第七关", R.mipmap.sucai_7, R.mipmap.diff_7, R.mipmap.show_7,0));
        lists.add(new DataModel("第八关", R.mipmap.sucai_8, R.mipmap.diff_8, R.mipmap.show_8,0));
        return lists;
    }

    public int getDifImage() {
        return difImage;
    }

    public long getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public int getIsLoad() {
        return isLoad;
    }

    public int getIsLock() {
        return isLock;
    }

    public int getIspass(){
        return ispass;
    }

    public int getShow() {
        return show;
    }

    public String getTitle() {
        return title;
    }

    public DataModel setDifImage(int difImage) {
        this.difImage = difImage;
        return this;
    }

    public DataModel setId(long id) {
        this.id = id;
        return this;
    }

    public DataModel setImage(int image) {
        this.image = image;
        return this;
    }

    public DataModel setIsLoad(int isLoad) {
        this.isLoad = isLoad;
        return this;
    }

    public DataModel setIsLock(int isLock) {
        this.isLock = isLock;
        return this;
    }

    public DataModel setIspass(int ispass){
        this.ispass = ispass;
        return this;
    }

    public DataModel setShow(int show) {
        this.show = show;
        return this;
    }

    public DataModel setTitle(String title) {
        this.title = title;
        return this;
    }

}
