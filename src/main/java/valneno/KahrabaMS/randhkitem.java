/*
 * Mutable holder for one int id and two strings with direct getters and setters; favallitems
 * carries the same three fields plus namecat and idfav.
 */
package valneno.KahrabaMS;

public class randhkitem {

    public randhkitem(){}

    private int id;
    private String elhikma;
    private String hkby;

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
