package com.zerog.resources;

import java.util.Vector;

/** The media an installer is split onto, first the one it fits; the default is one 650 MB CD-ROM. */
public class Medias extends Vector {
    public static Medias createDefault() {
        Medias aMedias = new Medias();
        aMedias.addElement(new Media("CD-ROM", 650));
        return aMedias;
    }
    
    /** The size of the first medium, such as "650 MB ". */
    public String getSizeLabel() {
        // An empty list reports the default 650 instead of failing in firstElement.
        return (isEmpty() ? 650 : ((Media) firstElement()).getSize()) + " MB ";
    }
}
