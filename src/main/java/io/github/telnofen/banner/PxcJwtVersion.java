/*
 * Reports the Implementation-Version from the manifest of this class's package.
 */
package io.github.telnofen.banner;

/**
 * Description: 取版本号
 *
 */
public class PxcJwtVersion {

	public static PxcJwtVersion create() {
		return new PxcJwtVersion();
	}

	public String version() {
		Package pkg = PxcJwtVersion.class.getPackage();
		// Only a missing package gives the text "null"; a manifest without the entry makes
		// getImplementationVersion return a real null.
		return (pkg != null ? pkg.getImplementationVersion() : "null");
	}

}
