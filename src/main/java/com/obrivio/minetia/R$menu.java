package com.obrivio.minetia;

public final class R$menu
{

    /**
     * 2131492864 is 0x7F0C0000: menu type 0x0C, index 0.
     */
    public static final int main = 2131492864;

    public R$menu()
    {
    }
}
