/*
 * Abstract holder for one ProductDetails and its product id. Construction throws a
 * NullPointerException if the details' productId or title is null; the title is checked but not
 * stored.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProductInfo {
    public final ProductDetails productDetails;

    public final String productId;

    public ProductInfo(ProductDetails productDetails) {
        super();
        this.productDetails = productDetails;
        String c = productDetails.c;
        Intrinsics.checkNotNullExpressionValue(c, "productDetails.productId");
        productId = c;
        String e = productDetails.e;
        Intrinsics.checkNotNullExpressionValue(e, "productDetails.title");
    }
}
