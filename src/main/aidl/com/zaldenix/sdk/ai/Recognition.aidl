package com.zaldenix.sdk.ai;

parcelable Recognition;
