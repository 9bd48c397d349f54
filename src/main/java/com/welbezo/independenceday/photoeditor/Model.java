/*
 * Holds one name, the text a font list row displays.
 */
package com.welbezo.independenceday.photoeditor;

public class Model {

    private String Name;

    public Model() {
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
