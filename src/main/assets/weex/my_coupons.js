// Page bundle of the "my_coupons" route. The Weex stand-in does not run bundles.
