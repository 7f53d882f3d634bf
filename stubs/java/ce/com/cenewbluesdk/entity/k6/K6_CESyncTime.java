package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/** Stand-in for the watch SDK's entity of the same name (the SDK is not served here). */
public class K6_CESyncTime implements Serializable {
}
