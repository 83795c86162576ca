/*
 * Holds one shared Operation created with argument zero.
 */
package ocr.vkp;

import shared.Operation;

public final class Constants {
    public static final Operation DEFAULT = new Operation(0);
}
