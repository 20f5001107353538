/*
 * Empty subclass of com.tencent.c.a.a_2; it adds no members of its own.
 */
package com.alleno.pkzyy.pay;

public class WxPayBase extends com.tencent.c.a.a_2 {

}
