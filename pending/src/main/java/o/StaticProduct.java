package o;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

/**
 * Product model whose five fields may each be null.
 */
public final class StaticProduct {
    public final String price;
    public final String salesPrice;
    public final String title;
    public final String url;
    public final List<String> imageUrls;

    /**
     * Element indices 0 to 4 (title, price, sales_price, url, image_urls) must stay in the same
     * order in the descriptor, the child serializers, both loops and the mask bits.
     */
    public static final class Serializer implements resolveLeftShadow {
        public static final Serializer INSTANCE;
        public static final DataBinderMapperImpl$InnerBrLookup descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The last argument is the element count and must match the five elements added below.
            moveDrawerToOffset movedrawertooffset = new moveDrawerToOffset("com.fentavio.storyly.data.StaticProduct", serializer, 5);
            // Each element is registered as optional, so an absent key decodes to null. The wire
            // names sales_price and image_urls differ from the field names.
            movedrawertooffset.InstrumentAction("title", true);
            movedrawertooffset.InstrumentAction("price", true);
            movedrawertooffset.InstrumentAction("sales_price", true);
            movedrawertooffset.InstrumentAction("url", true);
            movedrawertooffset.InstrumentAction("image_urls", true);
            descriptor = movedrawertooffset;
        }

        @Override
        public ViewGroupBindingAdapter$OnAnimationRepeat<?>[] childSerializers() {
            // One serializer per element, in index order. image_urls wraps the string serializer
            // in a list serializer.
            return new ViewGroupBindingAdapter$OnAnimationRepeat[]{ZoomControlsBindingAdapter.InstrumentAction(setScrimColor.Instrument), ZoomControlsBindingAdapter.InstrumentAction(setScrimColor.Instrument), ZoomControlsBindingAdapter.InstrumentAction(setScrimColor.Instrument), ZoomControlsBindingAdapter.InstrumentAction(setScrimColor.Instrument), ZoomControlsBindingAdapter.InstrumentAction(new lastModified(setScrimColor.Instrument))};
        }

        @Override
        public ViewGroupBindingAdapter$OnAnimationRepeat<?>[] typeParametersSerializers() {
            return resolveLeftShadow.values.$values(this);
        }

        @Override
        public Object deserialize(exists decoder) {
            int mask;
            Object price;
            Object salesPrice;
            Object url;
            Object imageUrls;
            getVisibleVirtualViews.InstrumentAction(decoder, "decoder");
            DataBinderMapperImpl$InnerBrLookup desc = descriptor;
            isDirectory input = decoder.valueOf(desc);
            Object title = null;
            // Sequential mode reads all five elements in order and marks them all present (31).
            // Otherwise elements arrive in any order.
            if (!input.HaptikSDK$d()) {
                price = null;
                salesPrice = null;
                url = null;
                imageUrls = null;
                mask = 0;
                boolean flag = true;
                while (flag) {
                    // -1 ends the loop, and any other index outside 0 to 4 throws
                    // UnknownFieldException.
                    int index = input.ah$a(desc);
                    if (index != -1) {
                        if (index == 0) {
                            title = input.InstrumentAction(desc, 0, setScrimColor.Instrument, title);
                            // Each decoded element sets its bit: title 1, price 2, salesPrice 4,
                            // url 8, imageUrls 16. For example, only title and url give mask 9.
                            mask |= 1;
                        } else if (index == 1) {
                            price = input.InstrumentAction(desc, 1, setScrimColor.Instrument, price);
                            mask |= 2;
                        } else if (index == 2) {
                            salesPrice = input.InstrumentAction(desc, 2, setScrimColor.Instrument, salesPrice);
                            mask |= 4;
                        } else if (index == 3) {
                            url = input.InstrumentAction(desc, 3, setScrimColor.Instrument, url);
                            mask |= 8;
                        } else {
                            if (index != 4) {
                                throw new UnknownFieldException(index);
                            }
                            imageUrls = input.InstrumentAction(desc, 4, new lastModified(setScrimColor.Instrument), imageUrls);
                            mask |= 16;
                        }
                    } else {
                        flag = false;
                    }
                }
            } else {
                title = input.InstrumentAction(desc, 0, setScrimColor.Instrument, null);
                price = input.InstrumentAction(desc, 1, setScrimColor.Instrument, null);
                salesPrice = input.InstrumentAction(desc, 2, setScrimColor.Instrument, null);
                url = input.InstrumentAction(desc, 3, setScrimColor.Instrument, null);
                imageUrls = input.InstrumentAction(desc, 4, new lastModified(setScrimColor.Instrument), null);
                mask = 31;
            }
            // Ends the structure after all reads and before the object is built.
            input.values(desc);
            return new StaticProduct(mask, (String) title, (String) price, (String) salesPrice, (String) url, (List) imageUrls);
        }

        @Override
        public void serialize(getParentFile encoder, Object value) {
            StaticProduct staticProduct = (StaticProduct) value;
            getVisibleVirtualViews.InstrumentAction(encoder, "encoder");
            getVisibleVirtualViews.InstrumentAction(staticProduct, "value");
            DataBinderMapperImpl$InnerBrLookup desc = descriptor;
            // All writes happen between this begin call and the end call below.
            isFile output = encoder.InstrumentAction(desc);
            getVisibleVirtualViews.InstrumentAction(staticProduct, "self");
            getVisibleVirtualViews.InstrumentAction(output, "output");
            getVisibleVirtualViews.InstrumentAction(desc, "serialDesc");
            // null fields are written only when the output asks for defaults
            if (output.valueOf(desc) || staticProduct.title != null) {
                output.$values(desc, 0, setScrimColor.Instrument, staticProduct.title);
            }
            if (output.valueOf(desc) || staticProduct.price != null) {
                output.$values(desc, 1, setScrimColor.Instrument, staticProduct.price);
            }
            if (output.valueOf(desc) || staticProduct.salesPrice != null) {
                output.$values(desc, 2, setScrimColor.Instrument, staticProduct.salesPrice);
            }
            if (output.valueOf(desc) || staticProduct.url != null) {
                output.$values(desc, 3, setScrimColor.Instrument, staticProduct.url);
            }
            if (output.valueOf(desc) || staticProduct.imageUrls != null) {
                output.$values(desc, 4, new lastModified(setScrimColor.Instrument), staticProduct.imageUrls);
            }
            output.$values(desc);
        }

        @Override
        public DataBinderMapperImpl$InnerBrLookup getDescriptor() {
            return descriptor;
        }
    }

    /**
     * The byte argument is ignored, and all five fields start null.
     */
    public StaticProduct(byte b) {
        this(null, null, null, null, null);
    }

    public StaticProduct() {
        this((byte) 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StaticProduct)) {
            return false;
        }
        StaticProduct staticProduct = (StaticProduct) obj;
        // Compares the same five fields hashCode uses, so change both together.
        return getVisibleVirtualViews.$values((Object) this.title, (Object) staticProduct.title) && getVisibleVirtualViews.$values((Object) this.price, (Object) staticProduct.price) && getVisibleVirtualViews.$values((Object) this.salesPrice, (Object) staticProduct.salesPrice) && getVisibleVirtualViews.$values((Object) this.url, (Object) staticProduct.url) && getVisibleVirtualViews.$values(this.imageUrls, staticProduct.imageUrls);
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // Null fields count as 0. For example, title "a" (97) with all else null gives 97 × 31^4 =
        // 89581537, and int overflow wraps silently.
        int hash = (title == null ? 0 : title.hashCode()) * 31;
        String price = this.price;
        hash = (hash + (price == null ? 0 : price.hashCode())) * 31;
        String salesPrice = this.salesPrice;
        hash = (hash + (salesPrice == null ? 0 : salesPrice.hashCode())) * 31;
        String url = this.url;
        hash = (hash + (url == null ? 0 : url.hashCode())) * 31;
        List<String> list = this.imageUrls;
        return hash + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StaticProduct(title=" + this.title + ", price=" + this.price + ", salesPrice=" + this.salesPrice + ", url=" + this.url + ", imageUrls=" + this.imageUrls + ')';
    }

    /**
     * Used by deserialize. A field keeps its argument only when its mask bit is set, and is
     * otherwise null.
     */
    public StaticProduct(int i, String title, String price, String salesPrice, String url, List imageUrls) {
        // Masking with 0 is always 0, so no element is required and this report never runs.
        if ((i & 0) != 0) {
            getStatusBarBackgroundDrawable.valueOf(i, 0, Serializer.INSTANCE.getDescriptor());
        }
        if ((i & 1) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((i & 2) == 0) {
            this.price = null;
        } else {
            this.price = price;
        }
        if ((i & 4) == 0) {
            this.salesPrice = null;
        } else {
            this.salesPrice = salesPrice;
        }
        if ((i & 8) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        if ((i & 16) == 0) {
            this.imageUrls = null;
        } else {
            this.imageUrls = imageUrls;
        }
    }

    /**
     * Stores the arguments as given, and nulls are allowed.
     */
    public StaticProduct(String title, String price, String salesPrice, String url, List<String> imageUrls) {
        this.title = title;
        this.price = price;
        this.salesPrice = salesPrice;
        this.url = url;
        this.imageUrls = imageUrls;
    }
}
