// Page bundle of the "pay" route. The Weex stand-in does not run bundles.
