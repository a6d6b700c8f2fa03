/*
 * Wrapper and its nested Inner each extend BaseType separately; neither adds members.
 */
package types.hierarchy

interface Wrapper : BaseType {

    interface Inner : BaseType
}
