// Page bundle of the "orders" route. The Weex stand-in does not run bundles.
