/*
 * Serializable article record with five public string fields, where each constructor fills a
 * different subset and leaves the rest null. Getters and setters exist only for title and content,
 * and those setters return this so calls can chain.
 */
package challenge.of.finging.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {

    public String title;
    public String content;
    public String img1;
    public String des;
    public String url;

    public ArticleModel(){

    }

    public ArticleModel(String title, String content){
        this.title = title;
        this.content = content;
    }

    public ArticleModel(String title, String img1, String url){
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    /**
     * The parameter order is title, des, img1, url, whereas the three-argument form takes img1
     * before url and has no des.
     */
    public ArticleModel(String title, String des, String img1, String url){
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }


    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public ArticleModel setContent(String content) {
        this.content = content;
        return this;
    }

    public ArticleModel setTitle(String title) {
        this.title = title;
        return this;
    }

}
