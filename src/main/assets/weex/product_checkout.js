// Page bundle of the "product_checkout" route. The Weex stand-in does not run bundles.
