set -e
command -v aapt2 || (apt-get update && apt-get install -y aapt)
mvn -q dependency:resolve
m=~/.m2/repository
mkdir -p target
unzip -p $m/androidx/test/monitor/*/monitor-*.aar classes.jar >target/monitor.jar
unzip -qo target/monitor.jar -d target/test-classes
awk '/class/{t=$5}/int/{print "com.ralnerex.science13197:"t"/"$4" = "$6}' src/main/java/com/ralnerex/science13197/R.java|tr -d ';' >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.apk -I $m/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt target/res.zip
mvn test
