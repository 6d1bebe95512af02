/*
 * Mutable holder pairing three strings with two int ids, exposed through direct getters and
 * setters; it adds namecat and idfav to the fields that randhkitem carries.
 */
package valneno.KahrabaMS;

public class favallitems {
    public favallitems(){}

    private int id;
    private String elhikma;
    private String hkby;
    private String namecat;
    /**
     * Separate from id: setting one never changes the other, and both start at 0.
     */
    private int idfav;

    public int getIdfav() {
        return idfav;
    }

    public void setIdfav(int idfav) {
        this.idfav = idfav;
    }

    public String getNamecat() {
        return namecat;
    }

    public void setNamecat(String namecat) {
        this.namecat = namecat;
    }

    public String getHkby() {
        return hkby;
    }

    public void setHkby(String hkby) {
        this.hkby = hkby;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getElhikma() {
        return elhikma;
    }

    public void setElhikma(String elhikma) {
        this.elhikma = elhikma;
    }
}
