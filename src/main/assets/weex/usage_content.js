// Page bundle of the "usage_content" route. The Weex stand-in does not run bundles.
