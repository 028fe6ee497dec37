/*
 * Holds one string in a public static field that other code reads by class name; nothing here
 * reads, checks or interprets its contents.
 */
package np.protect.assets.a;

public class EncodedStrings {
    /**
     * Not final, so any code can reassign it at runtime; readers should not assume it still holds
     * this literal.
     */
    static public String ENCODED = "sjHwMiL0y6Heje/PkaMSYNgBbP+hf9pqJ1c1Sca/p6EtIPNigwKYYO/R/c4JWoVwq61MfVUz5/0+wsenYcU6SspSrBdYSx0LVpsVpGrZAyGSq0HiUPllh+c8ylEPkdu2tYYqgdwYFy4F6u6KVZwbjznVDrXNjOdhYZf5CFPLPk895omI7bgEmKrdYfnJ6GMYqjjbZFnwcKnR57iIHCoDNLP363JfGY+Rwie6bsA4JcaDEA1S3oohfCtl+CliL0EMj4QpKljpOtEQKB5elJRUxfKdwCoRh91OoHzbLNsc/7pzswyIwM11nnGczELdF0hCxhC0AKRyAyXlIW8SGnvuPE7RWMW5mDULs/hEOTWByIC0XK68u81YCITRIkQNfovUptYgKRjf1dnDHlj6zN+dEpTPY1xTos4oOfS+/GbwcrT4D1oK4nELTr7Q4tgI3zyGRLBeJQNHdZstCxSzh/8kPTxbYp68TRRHq1YOhQ7+5qK8MRLvI3ZmPOOSi19IG2hNsO4PeTqGe3mDuQ/m6ADM4hEzCI4GMkJkZMeeHt6nYZU6y7Pn7Q+XPtQXcCVm5GUCQPqYy8jueTB3RlSrQJTjFv0ceqIq4lLg9pYqEuXo3jDjpuA4CWq/ZRRiZjb5/x2v6kg7LtZ64ircsnc+l+5F1yWCdAWZh0PdtpL7Sqn4wesbQC6s/xfVIde4wCetqalqXayfg94TK2BIeRAV9lB0fpPTZEn66BPTdg0BKn9oRu3M0/++vZFdKfe36OgAbdYPEyFgC441g+ft6SAp3il4/OvEhHf7XqMAnidRxfg7RSHrjgtOz9Tl9Dw77hxAq3ema60BBjzqPLrKkRLOnpGexQ==";
}
