// Page bundle of the "pass_checkout" route. The Weex stand-in does not run bundles.
