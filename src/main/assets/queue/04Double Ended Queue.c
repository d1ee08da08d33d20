#include <stdio.h>

#define SIZE 10

int dq[SIZE];
int front = 0, count = 0;

void push_front(int x) {
    if (count == SIZE) return;
    front = (front - 1 + SIZE) % SIZE;
    dq[front] = x;
    count++;
}

void push_back(int x) {
    if (count == SIZE) return;
    dq[(front + count) % SIZE] = x;
    count++;
}

int pop_front(void) {
    if (count == 0) return -1;
    int x = dq[front];
    front = (front + 1) % SIZE;
    count--;
    return x;
}

int pop_back(void) {
    if (count == 0) return -1;
    count--;
    return dq[(front + count) % SIZE];
}

int main(void) {
    push_back(10);
    push_back(20);
    push_front(5);
    push_front(1);
    printf("Pop front: %d\n", pop_front());
    printf("Pop back: %d\n", pop_back());
    printf("Pop front: %d\n", pop_front());
    printf("Pop back: %d\n", pop_back());
    return 0;
}
