package com.renrador.luoyiwangluo.dataBeans

/**
 * 资源顶级目录: one tab for each category.
 */
class Entity1920 {
    /**
     * Reuses the sub-folder item type, so a top category carries only an id and a name.
     */
    var appResourceCategoryList: List<Entity1921.AppResourceCategoryListItem>? = null
}
