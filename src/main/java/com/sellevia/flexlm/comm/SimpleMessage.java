package com.sellevia.flexlm.comm;

/**
 * The base of a message that carries no fields, only its type.
 */
public class SimpleMessage extends Message {
}
