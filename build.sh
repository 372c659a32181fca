#!/bin/sh
set -e
R=src/main/java/com/ralnerex/science31659/R.java
mkdir -p target/classes
javac -d target/classes $R
sed -n -e '/class [a-z]* {/{s/.*class \([a-z]*\) .*/\1/;h;}' -e '/0x7f/{s/Base_Theme_/Base.Theme./;s/ Theme_/ Theme./;G;s/.* int \(.*\) = \(.*\);\n\(.*\)/com.ralnerex.science31659:\3\/\1 = \2/p;}' $R > target/stable-ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link target/res.zip --manifest src/main/AndroidManifest.xml --stable-ids target/stable-ids.txt \
    -I /usr/share/android-framework-res/framework-res.apk -o target/science31659.apk
aapt2 dump resources target/science31659.apk > target/dump.txt
passed=0
failed=0
for id in $(grep -o '0x7f[0-9a-f]*' $R); do
    if grep -q "resource $id " target/dump.txt; then
        passed=$((passed + 1))
    else
        echo "missing $id"
        failed=$((failed + 1))
    fi
done
echo "$passed passed, $failed failed"
[ $failed -eq 0 ]
