/*
 * Describes one library for display in one of two forms: with a License enum value, or with a free
 * license name and asset file name. Whichever form is not used is left null, and libraries sort by
 * name.
 */
package org.valnoria.mobile.about

import java.io.Serializable

class Library : Serializable, Comparable<Library> {
    
    val name: String
    val copyright: String
    
    val license: License?
    val licenseName: String?
    val licenseAssetName: String?

    constructor(name: String, copyright: String, license: License) {
        this.name = name
        this.copyright = copyright

        this.license = license
        licenseName = null
        licenseAssetName = null
    }

    constructor(name: String, copyright: String, licenseName: String, licenseAssetName: String) {
        this.name = name
        this.copyright = copyright

        license = null
        this.licenseName = licenseName
        this.licenseAssetName = licenseAssetName
    }
    
    /**
     * Uses String.compareTo, which is case-sensitive, so "Zeta" sorts before "alpha".
     */
    override fun compareTo(other: Library): Int = name.compareTo(other.name)

}
