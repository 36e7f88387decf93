// Page bundle of the "checkout_coupons" route. The Weex stand-in does not run bundles.
