package com.a.a.d;

import com.a.a.b.a.h;
import com.a.a.b.u;

final class b extends u {
   // Turns a pending name token into a value token so the name can be read as a value
   @Override
   public void a(a reader) {
      if(reader instanceof h) {
         ((h)reader).o();
      } else {
         int peeked = reader.i;
         if(peeked == 0) {
            peeked = a.access$1800(reader);
         }

         if(peeked == 13) {
            reader.i = 9;
         } else if(peeked == 12) {
            reader.i = 8;
         } else {
            if(peeked != 14) {
               throw new IllegalStateException("Expected a name but was " + reader.f() + "  at line " + reader.v() + " column " + reader.w() + " path " + reader.q());
            }

            reader.i = 10;
         }

      }
   }
}
