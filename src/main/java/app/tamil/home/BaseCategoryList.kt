package app.tamil.home

/** An entry of a main screen grid: a FeaturedItem or a VideoItem, as MainCategoryLoader adds it. */
typealias BaseCategoryList = Any
