/*
 * Mutable holder for two int ids and one string, read and written through direct getters and
 * setters; unset ids read 0 and the string reads null.
 */
package valneno.KahrabaMS;

public class info_generale {

    public info_generale(){}

    private int id_info;
    private int id_parent;
    private String info_html;

    public int getId_info() {
        return id_info;
    }

    public void setId_info(int id_info) {
        this.id_info = id_info;
    }

    public int getId_parent() {
        return id_parent;
    }

    public void setId_parent(int id_parent) {
        this.id_parent = id_parent;
    }

    public String getInfo_html() {
        return info_html;
    }

    public void setInfo_html(String info_html) {
        this.info_html = info_html;
    }
}
