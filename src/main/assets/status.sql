CREATE TABLE status (catagory TEXT, status TEXT);
INSERT INTO status VALUES ('Love', 'Love is not what you say, it is what you do.');
INSERT INTO status VALUES ('Love', 'You are my today and all of my tomorrows.');
INSERT INTO status VALUES ('Love', 'Where there is love there is life.');
INSERT INTO status VALUES ('Life', 'Life is short, smile while you still have teeth.');
INSERT INTO status VALUES ('Life', 'Do more of what makes you happy.');
INSERT INTO status VALUES ('Life', 'Every day is a second chance.');
INSERT INTO status VALUES ('Friendship', 'A friend is someone who knows all about you and still loves you.');
INSERT INTO status VALUES ('Friendship', 'Good friends are like stars: you do not always see them, but they are always there.');
