package com.syvetor.drama.util

/** Grid spacing between columns and rows only, with no room at the sides. */
class GridSpaceItemDecoration2(spanCount: Int, columnSpace: Int, rowSpace: Int) :
    GridSpaceItemDecoration(spanCount, columnSpace, rowSpace, 0, 0)
