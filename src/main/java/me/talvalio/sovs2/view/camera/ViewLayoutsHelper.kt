/*
 * Declares an empty ViewLayoutsHelper class with no members.
 */
package me.talvalio.sovs2.view.camera

class ViewLayoutsHelper
