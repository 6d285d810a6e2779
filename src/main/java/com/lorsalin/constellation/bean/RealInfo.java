/*
 * Wraps one boolean, identity, which is read through isIdentity and is false by default.
 */
package com.lorsalin.constellation.bean;

public class RealInfo {
    private boolean identity;

    public boolean isIdentity() {
        return identity;
    }
}
