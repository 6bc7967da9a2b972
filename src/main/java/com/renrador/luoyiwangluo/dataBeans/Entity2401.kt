package com.renrador.luoyiwangluo.dataBeans

/**
 * 资讯分类: the top categories (one tab each), each with its sub-categories.
 */
class Entity2401 {
    var schoolExaminationCategoryList: List<SchoolExaminationCategoryP>? = null

    class SchoolExaminationCategoryP {
        var id: Long = 0
        var name: String? = null
        var schoolExaminationCategoryList: List<SchoolExaminationCategoryS>? = null

        /**
         * Second-level items have no list, so the tree is exactly two levels deep.
         */
        class SchoolExaminationCategoryS {
            var id: Long = 0
            var name: String? = null
        }
    }
}
