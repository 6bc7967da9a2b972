/*
 * Models a form definition as a model id plus groups of fields, each field with a label, type,
 * flags, a current value and selectable options. The nesting runs ContentItem, GroupItem, then
 * Attributes.OptionItem and Value. All of these are inner classes, so building one in code needs
 * an instance of the class that encloses it. The sample JSON shows a RADIO field whose options and
 * current value share one shape: price type, name, value, start time and end time.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity3001 {

    /**
     * content : [{"disable":true,"must":true,"group":[{"disable":true,"webShow":false,"attributes":{"option":[{"priceType":"0","name":"男","value":"1","startTime":"0","endTime":"0"},{"priceType":"0","name":"女","value":"0","startTime":"0","endTime":"0"}]},"listShow":false,"value":{"priceType":"0","name":"未填写","value":"null","startTime":"0","endTime":"0"},"seq":4,"selected":false,"required":true,"readonly":false,"label":"性别","type":"RADIO","description":""}],"groupName":"基本信息","groupSeq":"1","groupType":"字段组类型0为基本信息类、1为扩展类 枚举类型：GROUP_TYPE"}]
     * modelId : 30023
     */

    var modelId: Long = 0
    /**
     * Null until filled, so callers must handle a missing list as well as an empty one.
     */
    var content: ArrayList<ContentItem>? = null

    /**
     * One group of fields, with its flags, name, order and type.
     */
    inner class ContentItem {



        /**
         * disable : true
         * must : true
         * group : [{"disable":true,"webShow":false,"attributes":{"option":[{"priceType":"0","name":"男","value":"1","startTime":"0","endTime":"0"},{"priceType":"0","name":"女","value":"0","startTime":"0","endTime":"0"}]},"listShow":false,"value":{"priceType":"0","name":"未填写","value":"null","startTime":"0","endTime":"0"},"seq":4,"selected":false,"required":true,"readonly":false,"label":"性别","type":"RADIO","description":""}]
         * groupName : 基本信息
         * groupSeq : 1
         * groupType : 字段组类型0为基本信息类、1为扩展类 枚举类型：GROUP_TYPE
         */

        var disable: Boolean = false
        var must: Boolean = false
        var groupName: String = ""
        var groupSeq: Int = 0
        /**
         * Kept as free text; the sample describes type 0 as basic information and type 1 as an
         * extension group.
         */
        var groupType: String = ""
        var group: ArrayList<GroupItem>? = null

        /**
         * One form field; the sample pairs type RADIO with its choices in attributes.option and
         * the present choice in value.
         */
        inner class GroupItem {



            /**
             * disable : true
             * webShow : false
             * attributes : {"option":[{"priceType":"0","name":"男","value":"1","startTime":"0","endTime":"0"},{"priceType":"0","name":"女","value":"0","startTime":"0","endTime":"0"}]}
             * listShow : false
             * value : {"priceType":"0","name":"未填写","value":"null","startTime":"0","endTime":"0"}
             * seq : 4
             * selected : false
             * required : true
             * readonly : false
             * label : 性别
             * type : RADIO
             * description :
             */

            var webShow: Boolean = false
            var attributes: Attributes? = null
            var listShow: Boolean = false
            var value: Value? = null
            /**
             * Held as text, so ordering fields by this String compares characters: "10" sorts
             * before "4".
             */
            var seq: String = ""
            var selected: Boolean = false
            var required: Boolean = false
            var readonly: Boolean = false
            var label: String = ""
            var type: String = ""
            var description: String = ""

            /**
             * Exists only to match the nested attributes object, which in the sample holds just
             * the option list.
             */
            inner class Attributes{
                var option: ArrayList<OptionItem>? = null

                /**
                 * One selectable choice, carrying the same five fields as Value.
                 */
                inner class OptionItem {

                    /**
                     * priceType : 0
                     * name : 男
                     * value : 1
                     * startTime : 0
                     * endTime : 0
                     */

                    var priceType: String = ""
                    var name: String = ""
                    /**
                     * In the sample, name is the shown text and value its code, "1" and "0" for
                     * the two options.
                     */
                    var value: String =""
                    var startTime: String = ""
                    var endTime: String = ""
                }
            }

            /**
             * Same five fields as OptionItem plus deadDate and discount, which the sample value
             * lacks, so they stay empty strings there.
             */
            inner class Value {


                var priceType: String = ""
                var name: String = ""
                /**
                 * The sample's unfilled value carries the text "null" here rather than a JSON
                 * null, so an empty check alone won't catch it.
                 */
                var value: String = ""
                var startTime: String = ""
                var endTime: String = ""


                var deadDate: String = ""
                var discount: String = ""
            }
        }
    }
}
