/*
 * Binding variable ids 0 to 16 for this package, each matching the name that
 * DataBinderMapperImpl.InnerBrLookup stores under the same number, so convertBrIdToString(13)
 * gives "albumItem".
 */
package me.talvalio.sovs2;

public class BR {
    /**
     * Id 0 is the _all entry, which InnerBrLookup maps back to "_all".
     */
    public static final int _all = 0;

    public static final int albumItem = 13;

    public static final int albumVm = 3;

    public static final int body = 7;

    public static final int editVm = 8;

    public static final int filterItem = 2;

    public static final int galleryItem = 12;

    public static final int imageRes = 5;

    public static final int item = 1;

    public static final int pack = 16;

    public static final int packCompanion = 14;

    public static final int packageUtil = 4;

    public static final int silhouetteButton = 9;

    public static final int silhouetteItem = 15;

    public static final int storeUtil = 11;

    public static final int title = 6;

    public static final int vm = 10;
}
