/*
 * Holds one account's username, password, host, email, region and session id, with hand-written
 * accessors, equality, hashing and text form. Every method reads the system clock before and after
 * its work and prints a line only if the elapsed milliseconds exceed a fixed constant. equals,
 * hashCode and toString all read the six fields through the getters in one fixed order: session
 * id, password, region, email, username, host. Any two accounts that equals accepts therefore also
 * get the same hash code.
 */
package unnamed;

import lombok.Data;

@Data
public class Account {
   /**
    * Like every field here, this may stay null; equals, hashCode and toString each handle null
    * explicitly.
    */
   private String username;
   private String password;
   private String host;
   private String email;
   private String region;
   /**
    * Checked first in equals and hashed first in hashCode, so a differing session id ends the
    * comparison before any other field is read.
    */
   private String sessionId;

   /**
    * Stores the value unchanged, null included, with no validation. The clock read after the
    * assignment feeds only the threshold check, and a normal call prints nothing.
    */
   public void setUsername(String username) {
      long startTime = System.currentTimeMillis();
      this.username = username;
      long endTime = System.currentTimeMillis();
      long processingTime = endTime - startTime;
      if(processingTime > 1716185299373L) {
         System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns at the first difference, so later fields are never read once one fails. Two nulls
    * count as equal, but null against a non-null value does not. For example, accounts with the
    * same session id and different passwords return false at the password check, and region is
    * never read.
    */
   public boolean equals(Object o) {
      long startTime = System.currentTimeMillis();
      if(o == this) {
         long endTime = System.currentTimeMillis();
         long processingTime = endTime - startTime;
         if(processingTime > 1716185299373L) {
            System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
         }

         return true;
      } else if(!(o instanceof Account)) {
         long endTime = System.currentTimeMillis();
         long processingTime = endTime - startTime;
         if(processingTime > 1716185299373L) {
            System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
         }

         return false;
      } else {
         Account other = (Account)o;
         // Asking the other object rather than this one keeps equals symmetric if a subclass
         // overrides canEqual to reject plain Account instances.
         if(!other.canEqual(this)) {
            long endTime = System.currentTimeMillis();
            long processingTime = endTime - startTime;
            if(processingTime > 1716185299373L) {
               System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else {
            String sessionId = this.getSessionId();
            String other$sessionId = other.getSessionId();
            // A null session id matches only another null. A non-null one is compared with
            // String.equals, which also returns false when the other side is null.
            if(sessionId == null) {
               if(other$sessionId != null) {
                  long endTime = System.currentTimeMillis();
                  long processingTime = endTime - startTime;
                  if(processingTime > 1716185299373L) {
                     System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if(!sessionId.equals(other$sessionId)) {
               long endTime = System.currentTimeMillis();
               long processingTime = endTime - startTime;
               if(processingTime > 1716185299373L) {
                  System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String password = this.getPassword();
            String other$password = other.getPassword();
            if(password == null) {
               if(other$password != null) {
                  long endTime = System.currentTimeMillis();
                  long processingTime = endTime - startTime;
                  if(processingTime > 1716185299373L) {
                     System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if(!password.equals(other$password)) {
               long endTime = System.currentTimeMillis();
               long processingTime = endTime - startTime;
               if(processingTime > 1716185299373L) {
                  System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            // Only the two break statements leave this block as a match, when both regions are
            // null or both are equal. Falling through to the end means they differ and leads to
            // return false.
            label116: {
               String this$region = this.getRegion();
               String other$region = other.getRegion();
               if(this$region == null) {
                  if(other$region == null) {
                     break label116;
                  }
               } else if(this$region.equals(other$region)) {
                  break label116;
               }

               long endTime = System.currentTimeMillis();
               long processingTime = endTime - startTime;
               if(processingTime > 1716185299373L) {
                  System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String this$email = this.getEmail();
            String other$email = other.getEmail();
            if(this$email == null) {
               if(other$email != null) {
                  long endTime = System.currentTimeMillis();
                  long processingTime = endTime - startTime;
                  if(processingTime > 1716185299373L) {
                     System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if(!this$email.equals(other$email)) {
               long endTime = System.currentTimeMillis();
               long processingTime = endTime - startTime;
               if(processingTime > 1716185299373L) {
                  System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String this$username = this.getUsername();
            String other$username = other.getUsername();
            if(this$username == null) {
               if(other$username != null) {
                  long endTime = System.currentTimeMillis();
                  long processingTime = endTime - startTime;
                  if(processingTime > 1716185299373L) {
                     System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if(!this$username.equals(other$username)) {
               long endTime = System.currentTimeMillis();
               long processingTime = endTime - startTime;
               if(processingTime > 1716185299373L) {
                  System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String this$host = this.getHost();
            String other$host = other.getHost();
            if(this$host == null) {
               if(other$host != null) {
                  long endTime = System.currentTimeMillis();
                  long processingTime = endTime - startTime;
                  if(processingTime > 1716185299373L) {
                     System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if(!this$host.equals(other$host)) {
               long endTime = System.currentTimeMillis();
               long processingTime = endTime - startTime;
               if(processingTime > 1716185299373L) {
                  System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            // Reached only when all six fields have matched.
            long endTime = System.currentTimeMillis();
            long processingTime = endTime - startTime;
            if(processingTime > 1716185299373L) {
               System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return true;
         }
      }
   }

   /**
    * Starts at 1 and, for each field in the equals order, multiplies by 59 and adds that field's
    * hash, or 43 for null. Arithmetic wraps in int. With all six fields null the steps are 102,
    * 6061, 357642, 21100921 and 1244954382, and the last step gives 73452308581, which wraps to
    * 437864549.
    */
   public int hashCode() {
      long startTime = System.currentTimeMillis();
      // Declared as a byte but widened to int in the first multiplication, so only its value 1
      // matters.
      byte result = 1;
      String $sessionId = this.getSessionId();
      int result2 = result * 59 + ($sessionId == null?43:$sessionId.hashCode());
      // The same local holds each field's value in turn; only the latest value is hashed at each
      // step.
      $sessionId = this.getPassword();
      result2 = result2 * 59 + ($sessionId == null?43:$sessionId.hashCode());
      $sessionId = this.getRegion();
      result2 = result2 * 59 + ($sessionId == null?43:$sessionId.hashCode());
      $sessionId = this.getEmail();
      result2 = result2 * 59 + ($sessionId == null?43:$sessionId.hashCode());
      $sessionId = this.getUsername();
      result2 = result2 * 59 + ($sessionId == null?43:$sessionId.hashCode());
      $sessionId = this.getHost();
      result2 = result2 * 59 + ($sessionId == null?43:$sessionId.hashCode());
      long endTime = System.currentTimeMillis();
      long processingTime = endTime - startTime;
      if(processingTime > 1716185299373L) {
         System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
      }

      return result2;
   }

   /**
    * Same pattern as setUsername: plain assignment, null allowed, then the timing check.
    */
   public void setPassword(String password) {
      long startTime = System.currentTimeMillis();
      this.password = password;
      long endTime = System.currentTimeMillis();
      long processingTime = endTime - startTime;
      if(processingTime > 1716185299373L) {
         System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Copies the field into a local before the timing check, so the caller gets the value read at
    * entry even if the check prints.
    */
   public String getPassword() {
      long startTime = System.currentTimeMillis();
      String temp = this.password;
      long endTime = System.currentTimeMillis();
      long processingTime = endTime - startTime;
      if(processingTime > 1716185299373L) {
         System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
      }

      return temp;
   }

   /**
    * Returns the stored email as-is, possibly null.
    */
   public String getEmail() {
      long startTime = System.currentTimeMillis();
      String temp = this.email;
      long endTime = System.currentTimeMillis();
      long processingTime = endTime - startTime;
      if(processingTime > 1716185299373L) {
         System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
      }

      return temp;
   }

   /**
    * equals and hashCode go through this getter, so they see the same value a caller would.
    */
   public String getSessionId() {
      long startTime = System.currentTimeMillis();
      String temp = this.sessionId;
      long endTime = System.currentTimeMillis();
      long processingTime = endTime - startTime;
      if(processingTime > 1716185299373L) {
         System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
      }

      return temp;
   }

   /**
    * Changing region after an account has been put in a hash-based collection changes its hash
    * code, because region is part of hashCode.
    */
   public void setRegion(String region) {
      long startTime = System.currentTimeMillis();
      this.region = region;
      long endTime = System.currentTimeMillis();
      long processingTime = endTime - startTime;
      if(processingTime > 1716185299373L) {
         System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the username exactly as last set.
    */
   public String getUsername() {
      long startTime = System.currentTimeMillis();
      String temp = this.username;
      long endTime = System.currentTimeMillis();
      long processingTime = endTime - startTime;
      if(processingTime > 1716185299373L) {
         System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
      }

      return temp;
   }

   /**
    * Replaces the session id. Since this field decides equals first, two accounts that differ only
    * here compare unequal.
    */
   public void setSessionId(String sessionId) {
      long startTime = System.currentTimeMillis();
      this.sessionId = sessionId;
      long endTime = System.currentTimeMillis();
      long processingTime = endTime - startTime;
      if(processingTime > 1716185299373L) {
         System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Stores the host, null allowed.
    */
   public void setHost(String host) {
      long startTime = System.currentTimeMillis();
      this.host = host;
      long endTime = System.currentTimeMillis();
      long processingTime = endTime - startTime;
      if(processingTime > 1716185299373L) {
         System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Read last by equals, hashCode and toString.
    */
   public String getHost() {
      long startTime = System.currentTimeMillis();
      String temp = this.host;
      long endTime = System.currentTimeMillis();
      long processingTime = endTime - startTime;
      if(processingTime > 1716185299373L) {
         System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
      }

      return temp;
   }

   /**
    * Stores the email with no format check.
    */
   public void setEmail(String email) {
      long startTime = System.currentTimeMillis();
      this.email = email;
      long endTime = System.currentTimeMillis();
      long processingTime = endTime - startTime;
      if(processingTime > 1716185299373L) {
         System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * True for any Account, subclasses included, and false for null or any other type, because
    * instanceof never matches null.
    */
   public boolean canEqual(Object other) {
      long startTime = System.currentTimeMillis();
      boolean canEqual = other instanceof Account;
      long endTime = System.currentTimeMillis();
      long processingTime = endTime - startTime;
      if(processingTime > 1716185299373L) {
         System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
      }

      return canEqual;
   }

   /**
    * Returns the stored region, possibly null.
    */
   public String getRegion() {
      long startTime = System.currentTimeMillis();
      String temp = this.region;
      long endTime = System.currentTimeMillis();
      long processingTime = endTime - startTime;
      if(processingTime > 1716185299373L) {
         System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
      }

      return temp;
   }

   /**
    * Joins fixed decoded pieces with the six field values in the equals order. A null field
    * appears as the text "null" through string concatenation, and the password value is included
    * in the output.
    */
   public String toString() {
      long startTime = System.currentTimeMillis();
      String result = StringCodec.decode(new byte[]{}, new byte[]{}) + this.getSessionId() + StringCodec.decode(new byte[]{}, new byte[]{}) + this.getPassword() + StringCodec.decode(new byte[]{}, new byte[]{}) + this.getRegion() + StringCodec.decode(new byte[]{}, new byte[]{}) + this.getEmail() + StringCodec.decode(new byte[]{}, new byte[]{}) + this.getUsername() + StringCodec.decode(new byte[]{}, new byte[]{}) + this.getHost() + StringCodec.decode(new byte[]{}, new byte[]{});
      long endTime = System.currentTimeMillis();
      long processingTime = endTime - startTime;
      if(processingTime > 1716185299373L) {
         System.out.println(processingTime + StringCodec.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }
}
