// Stand-in for Wakes' wake texture.
package com.goby56.wakes.render;

public class WakeTexture {
}
