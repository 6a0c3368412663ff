package com.zerog.ia.installer.dim;

/** A meta tag of a DIM: a name, description and value, as a DIMVariable has. */
public class DIMMetaTag extends DIMVariable {
}
