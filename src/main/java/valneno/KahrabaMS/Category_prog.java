/*
 * Carries one category row from the database to callers and exposes only the name for reading; the
 * id, parent id, info and ordering value are stored but have no getter here.
 */
package valneno.KahrabaMS;

/**
 * Plain holder for a category_prog row, filled by DatabaseHelper.getCategory; setters store values
 * unchecked.
 */
public class Category_prog {

    /**
     * Every field stays at zero or null until the matching setter runs.
     */
    public Category_prog(){}

    private int id;
    private String name;
    private int id_parent;
    private String info;
    private int re_ordre;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_parent(int id_parent) {
        this.id_parent = id_parent;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setRe_ordre(int re_ordre) {
        this.re_ordre = re_ordre;
    }
}
