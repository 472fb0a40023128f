package me.talvalio.sovs2;

/**
 * Declares no fields or methods; nothing in the mappers refers to it.
 */
public class DataBindingInfo {

}
