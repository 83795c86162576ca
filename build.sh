#!/bin/bash
# Build with plain Maven: make the AARs usable by Maven, compile resources with aapt, then run mvn with the
# given arguments (default: test). Example: bash build.sh test
set -eu
cd "$(dirname "$0")"
mvn() { command mvn -B -q "$@"; }
dep=org.apache.maven.plugins:maven-dependency-plugin:3.8.1
# dependency graph (collecting it fetches POMs only, no jars) + where the local repository is
mvn $dep:tree -DoutputFile=target/deps.txt \
  org.apache.maven.plugins:maven-help-plugin:3.5.1:evaluate -Dexpression=settings.localRepository -Doutput=target/repo.txt
repo=$(<target/repo.txt) aars= xml=
for c in $(grep -oE '[^ ]+:[^ ]+:(jar|aar):[^ ]+:[a-z]+' target/deps.txt | cut -d: -f1,2,4 | sort -u); do
  IFS=: read g a v <<<"$c"
  if grep -qs '<packaging>aar' $repo/${g//.//}/$a/$v/$a-$v.pom; then aars+=" $c"
    xml+="<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  fi
done
# fetch the .aar files (without .mvn's aar->jar mapping)
echo "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aars</artifactId><version>1</version><dependencies>$xml</dependencies></project>" > target/aars.xml
mvn -f target/aars.xml -Dmaven.ext.class.path= $dep:resolve
rm -rf target/aar target/r target/classes && mkdir -p target/aar target/r target/fw/res/values
res= pkgs=
for c in $aars; do IFS=: read g a v <<<"$c"; f=$repo/${g//.//}/$a/$v/$a-$v d=target/aar/$g.$a
  [ -s $f.jar ] || unzip -p $f.aar classes.jar > $f.jar   # the jar Maven resolves for g:a:v
  unzip -qo $f.aar 'res/*' AndroidManifest.xml -d $d 2>/dev/null || [ $? = 11 ]   # 11: AAR without res/
  [ -d $d/res ] && res+=" -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  if unzip -p $f.jar '*.class' | grep -a "${p//.//}/R\\$" >/dev/null; then pkgs+=:$p; fi   # library uses its R
done
# aapt (v1) knows neither aapt2's <id/> shorthand nor formats on references to android: attrs
find target/aar -path '*/res/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
# androidx.core >= 1.7 uses android:lStar (API 31), missing from Debian's API-29 framework-res:
# declare it with its real id in a tiny extra "android" package
echo '<manifest package="android"/>' > target/fw/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > target/fw/res/values/attrs.xml
aapt package -f -x -M target/fw/AndroidManifest.xml -S target/fw/res -F target/fw.apk
aapt package -f -m --auto-add-overlay --extra-packages com.github.shadowsocks.core$pkgs -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -I target/fw.apk -J target/r -F target/app.apk 2> >(grep -v 'ResourceType W' >&2)
# src/main/java/androidx/appcompat/R$string.java holds appcompat's string ids (pinned in public.xml)
perl -0pi -e 's/public static final class string \{.*?\n    \}\n//s' target/r/androidx/appcompat/R.java
javac -nowarn -d target/classes $(find target/r -name R.java)   # R classes, before Maven compiles the code using them
command mvn -B "${@:-test}"
