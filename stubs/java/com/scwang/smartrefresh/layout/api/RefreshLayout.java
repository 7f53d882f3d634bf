package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout's RefreshLayout interface (the library is not served here). */
public interface RefreshLayout {
}
